/*
 * Same array of INT64.SIZEOF-wide elements as INT64Array under another type name. Every
 * constructor forwards unchanged, and accessors and equals are inherited. clone is overridden so
 * that copies stay LONGArray, and since equals tests instanceof INT64Array, a LONGArray can equal
 * a plain INT64Array with the same contents.
 */
package stec.jenie;

public class LONGArray extends INT64Array {

    public LONGArray(int length)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(length);
    }

    public LONGArray(int length0, int length1)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(length0, length1);
    }

    public LONGArray(int length0, int length1, int length2)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(length0, length1, length2);
    }

    public LONGArray(int[] dimensions)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(dimensions);
    }

    /**
     * Accepts any INT64Array, so a plain INT64Array can be copied into a new LONGArray.
     */
    public LONGArray(INT64Array array)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(array);
    }

    public LONGArray(Pointer pointer, int length)
           throws IllegalArgumentException {
        super(pointer, length);
    }

    public LONGArray(Pointer pointer, int length0, int length1)
           throws IllegalArgumentException {
        super(pointer, length0, length1);
    }

    public LONGArray(Pointer pointer, int length0, int length1, int length2)
           throws IllegalArgumentException {
        super(pointer, length0, length1, length2);
    }

    public LONGArray(Pointer pointer, int[] dimensions)
           throws IllegalArgumentException {
        super(pointer, dimensions);
    }

    /**
     * Only the shape of array is used; the elements are whatever the memory behind pointer already
     * holds.
     */
    public LONGArray(Pointer pointer, LONGArray array)
           throws IllegalArgumentException {
        super(pointer, array);
    }

    /**
     * Uses the copy constructor so the result has a new buffer holding the same bytes.
     */
    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new LONGArray(this);
    }
}
