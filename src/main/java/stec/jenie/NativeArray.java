/*
 * Base for the typed arrays. It keeps the shape as an int array plus the element width in bytes
 * and sizes the underlying NativeObject to their product. It maps index tuples to byte offsets in
 * row-major order, with the last index varying fastest. Subclasses only choose a width and read or
 * write at the offsets getOffset returns. The shape is copied on the way in and again by
 * getDimensions, so callers cannot change it after construction. equals compares width, shape and
 * every byte of the contents.
 */
package stec.jenie;

public abstract class NativeArray extends NativeObject {

    /**
     * Holds at least one entry, each at least 1; getTotalDimensions enforces both before this
     * field is assigned.
     */
    protected int[] dimensions;
    protected int element_size;

    public NativeArray(int[] dimensions, int element_size)
              throws IllegalArgumentException,
                     java.lang.OutOfMemoryError {
        // The size is checked and computed before any field is set; for example, shape {2,3} with
        // width 4 asks for 24 bytes.
        super(getTotalDimensions(dimensions, element_size));
        this.dimensions = clone(dimensions);
        this.element_size = element_size;
        // alignment, a field of NativeObject, takes the element width in this allocating
        // constructor.
        alignment = element_size;
    }

    public NativeArray(NativeArray native_array)
              throws IllegalArgumentException,
                     java.lang.OutOfMemoryError {
        this(native_array.dimensions, native_array.element_size);
        // Copies native_buffer.size bytes from offset 0 of the source to offset 0 of the new
        // buffer. Both sizes match because shape and width are the same.
        NativeBuffer.copy(native_array.native_buffer.handle, 0, native_buffer.handle, 0, native_buffer.size);
    }
    
    public NativeArray(Pointer pointer, int[] dimensions, int element_size)
              throws IllegalArgumentException {
        // The caller must make sure the memory behind pointer spans the computed size.
        super(pointer, getTotalDimensions(dimensions, element_size));
        this.dimensions = clone(dimensions);
        this.element_size = element_size;
    }

    public NativeArray(Pointer pointer, NativeArray native_array)
              throws IllegalArgumentException {
        super(pointer, getTotalDimensions(native_array.dimensions, native_array.element_size));
        this.dimensions = clone(native_array.dimensions);
        this.element_size = native_array.element_size;
    }    

    /**
     * Packs loose lengths or indices into an array for the int[] constructors and accessors.
     */
    public static final int[] i2a(int dimension_0) {
        int[] dimensions = new int[1];
        dimensions[0] = dimension_0;
        return dimensions;
    }

    public static final int[] i2a(int dimension_0, int dimension_1) {
        int[] dimensions = new int[2];
        dimensions[0] = dimension_0;
        dimensions[1] = dimension_1;
        return dimensions;
    }

    public static final int[] i2a(int dimension_0, int dimension_1, int dimension_2) {
        int[] dimensions = new int[3];
        dimensions[0] = dimension_0;
        dimensions[1] = dimension_1;
        dimensions[2] = dimension_2;
        return dimensions;
    }

    private static final int[] clone(int[] array) {
        int count = array.length;
        int[] tarray = new int[count];
        for (int i = 0; i < count; i++) {
            tarray[i] = array[i];
        }
        return tarray;
    }

    /**
     * Throws IllegalArgumentException with the bad value as its message for a width below 1, an
     * empty shape, or any length below 1. Otherwise it multiplies the lengths and then the width,
     * so {3} with width 8 gives 24 bytes.
     */
    private static final int getTotalDimensions(int[] dimensions, int element_size)
            throws IllegalArgumentException {
        if (element_size < 1) {
            throw new IllegalArgumentException(String.valueOf(element_size));
        }
        if (dimensions.length == 0) {
            throw new IllegalArgumentException(String.valueOf(dimensions.length));
        }
        int total_size = 1;
        int count = dimensions.length;
        for (int i = 0; i < count; i++) {
            if (dimensions[i] < 1) {
                throw new IllegalArgumentException(String.valueOf(dimensions[i]));
            }
            total_size *= dimensions[i];
        }
        return total_size * element_size;
    }

    public int[] getDimensions() {
        return clone(dimensions);
    }

    public int getElementSize() {
        return element_size;
    }

    /**
     * Throws IllegalArgumentException when the number of indices differs from the rank, and
     * ArrayIndexOutOfBoundsException carrying the offending index when one is out of range.
     * Example with shape {2,3}, width 4 and indices {1,2}: i=1 adds 1*2, giving 2, and base
     * becomes 3. i=0 adds 3*1, giving 5, so the result is 5*4 = 20 bytes.
     */
    public int getOffset(int[] indexes)
           throws IllegalArgumentException {
        if (dimensions.length != indexes.length) {
            throw new IllegalArgumentException(String.valueOf(indexes.length));
        }
        int base = 1;
        int offset = 0;
        int count = dimensions.length;
        // Walks from the last dimension, so base always holds the product of the lengths to the
        // right of i.
        for (int i = (count - 1); i >= 0; i--) {
            if ((indexes[i] < 0) || (indexes[i] >= dimensions[i])) {
                throw new ArrayIndexOutOfBoundsException(indexes[i]);
            }
            offset += (base * indexes[i]);
            base *= dimensions[i];
        }
        return (offset * element_size);
    }

    /**
     * Goes through the general check, so the array must have exactly two dimensions.
     */
    public int getOffset(int row, int column)
           throws IllegalArgumentException {
        return getOffset(i2a(row, column));
    }

    public int getOffset(int row_index, int column_index, int value_index)
           throws IllegalArgumentException {
        return getOffset(i2a(row_index, column_index, value_index));
    }

    /**
     * Shortcut for one-dimensional arrays that skips the loop. Any other rank throws
     * IllegalArgumentException, and index 3 with width 8 gives byte 24.
     */
    public int getOffset(int index)
           throws IllegalArgumentException {
        if (dimensions.length != 1) {
            throw new IllegalArgumentException(String.valueOf(1));
        }
        if ((index >= 0) && (index < dimensions[0])) {
            return (index * element_size);
        } else {
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    /**
     * Arrays of any two subclasses with the same width, shape and bytes are equal here; the
     * subclass overrides add their own class test before calling this.
     */
    public boolean equals(Object object) {
        if (object instanceof NativeArray) {
            NativeArray array = (NativeArray)object;
            if (element_size != array.element_size) {
                return false;
            }
            if (dimensions.length != array.dimensions.length) {
                return false;
            }
            int count = dimensions.length;
            for (int i = 0; i < count; i++) {
                if (dimensions[i] != array.dimensions[i]) {
                    return false;
                }
            }
            // Compares in chunks matching the element size, element i at byte offset i * width;
            // any other size compares bytewise.
            if (element_size == 2) {
                count = native_buffer.size / 2;
                for (int i = 0; i < count; i++) {
                    if (native_buffer.getInt16(i * 2) != array.native_buffer.getInt16(i * 2)) {
                        return false;
                    }
                }
            } else if (element_size == 4) {
                count = native_buffer.size / 4;
                for (int i = 0; i < count; i++) {
                    if (native_buffer.getInt32(i * 4) != array.native_buffer.getInt32(i * 4)) {
                        return false;
                    }
                }
            } else if (element_size == 8) {
                count = native_buffer.size / 8;
                for (int i = 0; i < count; i++) {
                    if (native_buffer.getInt64(i * 8) != array.native_buffer.getInt64(i * 8)) {
                        return false;
                    }
                }
            } else {
                // Width 1, and any width other than 2, 4 or 8, is compared one byte at a time
                // across the whole buffer.
                for (int i = 0; i < native_buffer.size; i++) {
                    if (native_buffer.getInt8(i) != array.native_buffer.getInt8(i)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
