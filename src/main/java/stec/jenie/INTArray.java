/*
 * Presents native memory as a one-, two-, three- or n-dimensional array of integer elements, each
 * INT.SIZEOF bytes wide. Values are passed in and out as Java long through native_buffer.getInt
 * and setInt. Owning constructors size fresh storage through NativeArray. Pointer constructors
 * overlay the shape on memory the caller supplies. Each accessor asks getOffset for a byte offset,
 * and multi-index forms pack their indices with i2a and forward to the int[] form.
 */
package stec.jenie;

public class INTArray extends NativeArray {

    public INTArray(int length)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        // The requested shape is validated in NativeArray, where a length below 1 throws
        // IllegalArgumentException.
        super(i2a(length), INT.SIZEOF);
    }

    public INTArray(int length0, int length1)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1), INT.SIZEOF);
    }

    public INTArray(int length0, int length1, int length2)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1, length2), INT.SIZEOF);
    }

    public INTArray(int[] dimensions)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(dimensions, INT.SIZEOF);
    }

    /**
     * Sizes a new object with the same shape and width and copies the source bytes into it.
     */
    public INTArray(INTArray array)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(array);
    }

    public INTArray(Pointer pointer, int length)
           throws IllegalArgumentException {
        super(pointer, i2a(length), INT.SIZEOF);
    }

    public INTArray(Pointer pointer, int length0, int length1)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1), INT.SIZEOF);
    }

    public INTArray(Pointer pointer, int length0, int length1, int length2)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1, length2), INT.SIZEOF);
    }

    public INTArray(Pointer pointer, int[] dimensions)
           throws IllegalArgumentException {
        super(pointer, dimensions, INT.SIZEOF);
    }

    /**
     * Takes only the shape of array; the element values are those already in the memory behind
     * pointer.
     */
    public INTArray(Pointer pointer, INTArray array)
           throws IllegalArgumentException {
        super(pointer, array.dimensions, INT.SIZEOF);
    }

    /**
     * getOffset multiplies the index by INT.SIZEOF, and it throws IllegalArgumentException if the
     * array is not one-dimensional.
     */
    public long getValueAt(int index)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt(getOffset(index));
    }

    public long getValueAt(int index0, int index1)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1));
    }

    public long getValueAt(int index0, int index1, int index2)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1, index2));
    }

    /**
     * Works for any rank, since getOffset(int[]) requires exactly one index per dimension.
     */
    public long getValueAt(int[] indexes)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt(getOffset(indexes));
    }

    public void setValueAt(int index, long value)
           throws ArrayIndexOutOfBoundsException {
        native_buffer.setInt(getOffset(index), value);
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
        native_buffer.setInt(getOffset(indexes), value);
    }

    /**
     * Stores the current value of value, unwrapped; the INT object itself is not kept.
     */
    public void setValueAt(int index, INT value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(index, value.getValue());
    }

    public void setValueAt(int index0, int index1, INT value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1), value.getValue());
    }

    public void setValueAt(int index0, int index1, int index2, INT value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1, index2), value.getValue());
    }

    public void setValueAt(int[] indexes, INT value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(indexes, value.getValue());
    }

    /**
     * Only INTArray instances and their subclasses go on to NativeArray's shape and content
     * comparison.
     */
    public boolean equals(Object object) {
        if (object instanceof INTArray) {
            return super.equals(object);
        } else {
            return false;
        }
    }

    /**
     * The copy constructor gives a new INTArray with equal shape and contents.
     */
    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new INTArray(this);
    }
}
