/*
 * Wraps a single signed byte held in native memory, SIZEOF bytes long, that is either newly sized
 * or laid over an existing Pointer. All reads and writes go through native_buffer, and equals,
 * compareTo, hashCode and toString all work from the current byte rather than object identity.
 */
package stec.jenie;

public class INT8 extends NativeObject
                  implements NativeParameter {

    public static final int SIZEOF = 1;

    public INT8()
           throws java.lang.OutOfMemoryError {
        this((byte)0);
    }

    public INT8(byte value)
           throws java.lang.OutOfMemoryError {
        super(SIZEOF);
        setValue(value);
    }

    public INT8(INT8 value)
           throws java.lang.OutOfMemoryError {
        this(value.getValue());
    }

    public INT8(Pointer pointer) {
        super(pointer, SIZEOF);
    }

    public byte getValue() {
        return native_buffer.getInt8();
    }

    public void setValue(byte value) {
        native_buffer.setInt8(value);
    }

    public void setValue(INT8 value) {
        setValue(value.getValue());
    }

    /**
     * Rebinds this object to the memory behind pointer instead of copying a value into the current
     * memory.
     */
    public void setValue(Pointer pointer) {
        setNativeBuffer(pointer, SIZEOF);
    }

    public String toString() {
        return String.valueOf(getValue());
    }

    public boolean equals(Object object) {
        if (object instanceof INT8) {
            return getValue() == ((INT8)object).getValue();
        } else {
            return false;
        }
    }

    /**
     * Compares signed values, so -1 orders before 1.
     */
    public int compareTo(INT8 object) {
        byte a = getValue();
        byte b = object.getValue();
        return (a < b) ?
               -1 :
               ((a == b) ?
                0 :
                1);
    }

    public int compareTo(Object object)
           throws ClassCastException {
        return compareTo((INT8)object);
    }

    /**
     * The byte widens to an int from -128 to 127, so values that are equal always hash the same.
     */
    public int hashCode() {
        return getValue();
    }

    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new INT8(this);
    }
}
