/*
 * INT64 under another type name; its one override makes clone return a LONG, copied from the
 * current value.
 */
package stec.jenie;

public class LONG extends INT64 {

    public LONG()
           throws java.lang.OutOfMemoryError {
        super();
    }

    public LONG(long value)
           throws java.lang.OutOfMemoryError {
        super(value);
    }

    public LONG(LONG value)
           throws java.lang.OutOfMemoryError {
        super(value);
    }

    public LONG(Pointer pointer) {
        super(pointer);
    }

    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new LONG(this);
    }
}
