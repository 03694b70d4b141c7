/*
 * Presents native memory as a one-, two-, three- or n-dimensional array of signed bytes, each
 * INT8.SIZEOF wide. Owning constructors size fresh storage through NativeArray. Pointer
 * constructors overlay the same shape on memory the caller supplies. Each accessor gets a byte
 * offset from getOffset and then reads or writes one byte through native_buffer. The two- and
 * three-index overloads pack their indices with i2a and forward to the int[] form, so all bounds
 * and rank checks are done once, in NativeArray.
 */
package stec.jenie;

public class INT8Array extends NativeArray {

    public INT8Array(int length)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        // A length below 1 throws IllegalArgumentException from NativeArray before any storage is
        // sized.
        super(i2a(length), INT8.SIZEOF);
    }

    public INT8Array(int length0, int length1)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1), INT8.SIZEOF);
    }

    public INT8Array(int length0, int length1, int length2)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(i2a(length0, length1, length2), INT8.SIZEOF);
    }

    public INT8Array(int[] dimensions)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(dimensions, INT8.SIZEOF);
    }

    /**
     * Sizes a new object with the source's shape and copies all its bytes in, so writes to the
     * copy leave the source unchanged.
     */
    public INT8Array(INT8Array array)
           throws IllegalArgumentException,
                  java.lang.OutOfMemoryError {
        super(array);
    }

    public INT8Array(Pointer pointer, int length)
           throws IllegalArgumentException {
        super(pointer, i2a(length), INT8.SIZEOF);
    }

    public INT8Array(Pointer pointer, int length0, int length1)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1), INT8.SIZEOF);
    }

    public INT8Array(Pointer pointer, int length0, int length1, int length2)
           throws IllegalArgumentException {
        super(pointer, i2a(length0, length1, length2), INT8.SIZEOF);
    }

    public INT8Array(Pointer pointer, int[] dimensions)
           throws IllegalArgumentException {
        super(pointer, dimensions, INT8.SIZEOF);
    }

    /**
     * Only the shape is copied from array; the elements come from the memory behind pointer.
     */
    public INT8Array(Pointer pointer, INT8Array array)
           throws IllegalArgumentException {
        super(pointer, array.dimensions, INT8.SIZEOF);
    }

    /**
     * With a width of 1 the offset equals the index, so index 5 reads byte 5. A multi-dimensional
     * array throws IllegalArgumentException here.
     */
    public byte getValueAt(int index)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt8(getOffset(index));
    }

    public byte getValueAt(int index0, int index1)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1));
    }

    public byte getValueAt(int index0, int index1, int index2)
           throws ArrayIndexOutOfBoundsException {
        return getValueAt(i2a(index0, index1, index2));
    }

    public byte getValueAt(int[] indexes)
           throws ArrayIndexOutOfBoundsException {
        return native_buffer.getInt8(getOffset(indexes));
    }

    public void setValueAt(int index, byte value)
           throws ArrayIndexOutOfBoundsException {
        native_buffer.setInt8(getOffset(index), value);
    }

    public void setValueAt(int index0, int index1, byte value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1), value);
    }

    public void setValueAt(int index0, int index1, int index2, byte value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1, index2), value);
    }

    public void setValueAt(int[] indexes, byte value)
           throws ArrayIndexOutOfBoundsException {
        native_buffer.setInt8(getOffset(indexes), value);
    }

    /**
     * Stores the wrapped byte's current value; the INT8 object itself is not kept.
     */
    public void setValueAt(int index, INT8 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(index, value.getValue());
    }

    public void setValueAt(int index0, int index1, INT8 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1), value.getValue());
    }

    public void setValueAt(int index0, int index1, int index2, INT8 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(i2a(index0, index1, index2), value.getValue());
    }

    public void setValueAt(int[] indexes, INT8 value)
           throws ArrayIndexOutOfBoundsException {
        setValueAt(indexes, value.getValue());
    }

    /**
     * The class test keeps arrays of other element types out even when their raw bytes happen to
     * match. NativeArray then compares byte by byte because the width is 1.
     */
    public boolean equals(Object object) {
        if (object instanceof INT8Array) {
            return super.equals(object);
        } else {
            return false;
        }
    }

    /**
     * The copy is made by the copy constructor, so it is a new INT8Array with equal contents.
     */
    public Object clone()
           throws java.lang.OutOfMemoryError {
        return new INT8Array(this);
    }
}
