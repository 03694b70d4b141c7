package stec.jenie;

/**
* This class maps the native C datatype: uint32_t (32 bit unsigned integer) to
* a JENIE class. It will implement a number of Array functions to make this
* easier.
*/
public class UINT32Array extends NativeArray
{
    /**
    * Create a native unsigned long integer array (uint32_t) with a
    * single dimension.
    *
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT32Array (int size) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a(size), UINT32.SIZEOF); }
    
    /**
    * Create a native unsigned long integer array (uint32_t) with two
    * dimensions (x, y)
    *
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT32Array (int x, int y) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y), UINT32.SIZEOF); }
    
    /**
    * Create a native unsigned long integer array (uint32_t) with three
    * dimensions (x, y, z)
    *
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT32Array (int x, int y, int z) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y, z), UINT32.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned long integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * uint32_t array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param dimensions an array holding the sizes of each of the dimensions.
    * @exception IllegalArgumentException if any of the dimension sizes are
    *            less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT32Array (int[] dimensions) throws IllegalArgumentException, OutOfMemoryError
        { super (dimensions, UINT32.SIZEOF); }
    
    /**
    * Construct a UINT32Array with the same dimensions as another UINT32Array.
    * This constructor will allocate the memory and then copy the data.
    */
    public UINT32Array (UINT32Array d) throws IllegalArgumentException, OutOfMemoryError
        { super(d); }
    
    // ------------------------------------------------------------------------
    /**
    * Create a native unsigned long integer array (uint32_t) with a
    * single dimension.
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1, or if
    *       there is not enough data in the pointer memory.
    */
    public UINT32Array (Pointer pointer, int size) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(size), UINT32.SIZEOF); }
    
    /**
    * Create a native unsigned long integer array (uint32_t) with two
    * dimensions (x, y).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are less than 1, or if
    *       there is not enough data in the pointer memory.
    */
    public UINT32Array (Pointer pointer, int x, int y) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y), UINT32.SIZEOF); }
    
    /**
    * Create a native unsigned long integer array (uint32_t) with three
    * dimensions (x, y, z).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINT32Array (Pointer pointer, int x, int y, int z) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y, z), UINT32.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned long integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * uint32_t array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param dimensions an array holding the sizes of each of the dimensions.
    * @exception IllegalArgumentException if any of the dimension sizes are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINT32Array (Pointer pointer, int[] dimensions) throws IllegalArgumentException
        { super (pointer, dimensions, UINT32.SIZEOF); }

    /**
    * Construct a UINT32Array on the pointer memory with the same dimensions
    * as another UINT32Array.
    */
    public UINT32Array (Pointer pointer, UINT32Array d) throws IllegalArgumentException
        { super (pointer, d.dimensions, UINT32.SIZEOF); }

    // ------------------------------------------------------------------------

    /**
    * Get the long value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public long getValueAt (int index) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt32 (getOffset(index)) & 0xffffffffL); }

    /**
    * Get the long value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int index1, int index2) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2))); }
    
    /**
    * Get the long value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int index1, int index2, int index3) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2, index3))); }

    /**
    * Get the long value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int[] indices) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt32(getOffset (indices)) & 0xffffffffL); }
    

    // ------------------------------------------------------------------------

    /**
    * Set the long value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public void setValueAt (int index, long value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt32 (getOffset(index), (int) (value & 0xffffffffL)); }

    /**
    * Set the long value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, long value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value); }

    /**
    * Set the long value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int index3, long value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value); }

    /**
    * Set the long value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int[] indices, long value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt32(getOffset (indices), (int) (value & 0xffffffffL)); }

    // ------------------------------------------------------------------------
    /**
    * Set the long value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public void setValueAt (int index, UINT32 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (index, value.getValue()); }

    /**
    * Set the long value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, UINT32 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value.getValue()); }

    /**
    * Set the long value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int index3, UINT32 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value.getValue()); }

    /**
    * Set the long value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @param value the new long value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int[] indices, UINT32 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (indices, value.getValue()); }

    // ------------------------------------------------------------------------
    // ------------------------------------------------------------------------
    /**
    * Compare this object against the specified object.
    * The result is <code>true</code> if the objects are the same.
    *
    * @param obj the object to compare against.
    * @returns <code>true</code> if the objects are equal,
    *          <code>false</code> if not.
    */
    public boolean equals (Object obj) {
	    // Only another UINT32Array can be equal; the instanceof check keeps arrays of other
	    // element types out even when their dimensions match. The parent equals then compares
	    // dimensions and contents. Null takes the false branch.
	    if (obj instanceof UINT32Array) {
            // The parent comparison only ever runs for two arrays of four-byte elements.
            return (super.equals (obj));
            
        } else {
            // Null, other array widths and the scalar UINT32 are never equal to this array.
            return (false);
        }
    }

    /**
    * Creates a copy of this object. The clone will contain a NEW memory
    * object within it, a copy of the one associated with the original.
    *
    * @return Object The Object returned will really be an UINT32Array, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
         // The copy constructor reserves new memory and copies the elements. The clone and the
         // original stay independent afterward.
         return new UINT32Array (this);
    }

}
