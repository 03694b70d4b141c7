/*
 * Presents native memory as a one-, two-, three- or n-dimensional array of elements, each
 * INT64.SIZEOF bytes wide. Constructors without a Pointer have NativeArray size new storage for
 * the given shape. Constructors with a Pointer lay the same shape over the memory that Pointer
 * refers to. Every accessor turns its indices into a byte offset with getOffset and then reads or
 * writes through native_buffer. The fixed-arity overloads pack their indices with i2a and forward
 * to the int[] form, so bounds and rank checks live in NativeArray alone.
 */
package stec.jenie;

public class INT64Array extends NativeArray {

    public INT64Array(int length)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        // Shape checks run in NativeArray before storage is sized, so a length below 1 throws
        // IllegalArgumentException.
        super(i2a(length), INT64.SIZEOF);
    }

    public INT64Array(int length0, int length1)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1), INT64.SIZEOF);
    }

    public INT64Array(int length0, int length1, int length2)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1, length2), INT64.SIZEOF);
    }

    public INT64Array(int[] dimensions)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(dimensions, INT64.SIZEOF);
    }

    /**
     * NativeArray sizes a new object with the source's shape and then copies the source bytes into
     * it.
     */
    public INT64Array(INT64Array array)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(array);
    }

    public INT64Array(Pointer pointer, int length)
           throws IllegalArgumentException {
        super(pointer, i2a(length), INT64.SIZEOF);
    }

    public INT64Array(Pointer pointer, int length0, int length1)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1), INT64.SIZEOF);
    }

    public INT64Array(Pointer pointer, int length0, int length1, int length2)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1, length2), INT64.SIZEOF);
    }

    public INT64Array(Pointer pointer, int[] dimensions)
           throws IllegalArgumentException {
        super(pointer, dimensions, INT64.SIZEOF);
    }

    /**
     * Only the shape is taken from array; the element values are whatever the memory behind
     * pointer already holds.
     */
    public INT64Array(Pointer pointer, INT64Array array)
           throws IllegalArgumentException {
        super(pointer, array.dimensions, INT64.SIZEOF);
    }

    /**
     * getOffset(int) also throws IllegalArgumentException when this array has more than one
     * dimension, so a 2-D array must use the two-index form.
     */
    public long getValueAt(int index)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt64(getOffset(index));
    }

    public long getValueAt(int index0, int index1)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1));
    }

    public long getValueAt(int index0, int index1, int index2)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1, index2));
    }

    public long getValueAt(int[] indexes)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt64(getOffset(indexes));
    }

    public void setValueAt(int index, long value)
           throws ArrayIndexOutOfBoundsException {
        native_buffer.setInt64(getOffset(index), value);
    }

    public void setValueAt(int index0, int index1, long value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1), value);
    }

    public void setValueAt(int index0, int index1, int index2, long value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1, index2), value);
    }

    public void setValueAt(int[] indexes, long value)
           throws ArrayIndexOutOfBoundsException {
        native_buffer.setInt64(getOffset(indexes), value);
    }

    /**
     * Unwraps the boxed value and stores its primitive, so later changes to value do not reach
     * this array.
     */
    public void setValueAt(int index, INT64 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(index, value.getValue());
    }

    public void setValueAt(int index0, int index1, INT64 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1), value.getValue());
    }

    public void setValueAt(int index0, int index1, int index2, INT64 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1, index2), value.getValue());
    }

    public void setValueAt(int[] indexes, INT64 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(indexes, value.getValue());
    }

    /**
     * A LONGArray passes this instanceof test, so it can equal an INT64Array with the same shape
     * and bytes; other array classes are rejected before any byte is compared.
     */
    public boolean equals(Object object) {
        if (object instanceof INT64Array) {
            return super.equals(object);
        } else {
            return false;
        }
    }

    /**
     * Builds the copy through the copy constructor, so the result is a new INT64Array holding the
     * same bytes rather than a field-by-field Object.clone.
     */
    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new INT64Array(this);
    }
}
