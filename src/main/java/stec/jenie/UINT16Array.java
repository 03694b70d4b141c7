package stec.jenie;

/**
* This class maps the native C datatype: uint16_t (16 bit unsigned integer) to
* a JENIE class. It will implement a number of Array functions to make this
* easier.
*/
public class UINT16Array extends NativeArray
{
    /**
    * Create a native unsigned short integer array (uint16_t) with a
    * single dimension.
    *
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT16Array (int size) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a(size), UINT16.SIZEOF); }
    
    /**
    * Create a native unsigned short integer array (uint16_t) with two
    * dimensions (x, y)
    *
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT16Array (int x, int y) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y), UINT16.SIZEOF); }
    
    /**
    * Create a native unsigned short integer array (uint16_t) with three
    * dimensions (x, y, z)
    *
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT16Array (int x, int y, int z) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y, z), UINT16.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned short integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * uint16_t array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param dimensions an array holding the sizes of each of the dimensions.
    * @exception IllegalArgumentException if any of the dimension sizes are
    *            less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINT16Array (int[] dimensions) throws IllegalArgumentException, OutOfMemoryError
        { super (dimensions, UINT16.SIZEOF); }
    
    /**
    * Construct a UINT16Array with the same dimensions as another UINT16Array.
    * This constructor will allocate the memory and then copy the data.
    */
    public UINT16Array (UINT16Array d) throws IllegalArgumentException, OutOfMemoryError
        { super(d); }
    
    // ------------------------------------------------------------------------
    /**
    * Create a native unsigned short integer array (uint16_t) with a
    * single dimension.
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1, or if
    *       there is not enough data in the pointer memory.
    */
    public UINT16Array (Pointer pointer, int size) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(size), UINT16.SIZEOF); }
    
    /**
    * Create a native unsigned short integer array (uint16_t) with two
    * dimensions (x, y).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are less than 1, or if
    *       there is not enough data in the pointer memory.
    */
    public UINT16Array (Pointer pointer, int x, int y) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y), UINT16.SIZEOF); }
    
    /**
    * Create a native unsigned short integer array (uint16_t) with three
    * dimensions (x, y, z).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINT16Array (Pointer pointer, int x, int y, int z) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y, z), UINT16.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned short integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * uint16_t array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param dimensions an array holding the sizes of each of the dimensions.
    * @exception IllegalArgumentException if any of the dimension sizes are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINT16Array (Pointer pointer, int[] dimensions) throws IllegalArgumentException
        { super (pointer, dimensions, UINT16.SIZEOF); }

    /**
    * Construct a UINT16Array on the pointer memory with the same dimensions
    * as another UINT16Array.
    */
    public UINT16Array (Pointer pointer, UINT16Array d) throws IllegalArgumentException
        { super (pointer, d.dimensions, UINT16.SIZEOF); }

    // ------------------------------------------------------------------------

    /**
    * Get the unsigned short value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public int getValueAt (int index) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt16 (getOffset(index)) & 0xffff); }

    /**
    * Get the unsigned short value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public int getValueAt (int index1, int index2) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2))); }
    
    /**
    * Get the unsigned short value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public int getValueAt (int index1, int index2, int index3) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2, index3))); }

    /**
    * Get the unsigned short value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public int getValueAt (int[] indices) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt16(getOffset (indices)) & 0xffff); }
    

    // ------------------------------------------------------------------------

    /**
    * Set the unsigned short value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public void setValueAt (int index, int value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt16 (getOffset(index), (short) (value & 0xffff)); }

    /**
    * Set the unsigned short value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value); }

    /**
    * Set the unsigned short value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int index3, int value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value); }

    /**
    * Set the unsigned short value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int[] indices, int value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt16(getOffset (indices), (short) (value & 0xffff)); }

    // ------------------------------------------------------------------------
    /**
    * Set the unsigned short value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public void setValueAt (int index, UINT16 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (index, value.getValue()); }

    /**
    * Set the unsigned short value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, UINT16 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value.getValue()); }

    /**
    * Set the unsigned short value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int index3, UINT16 value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value.getValue()); }

    /**
    * Set the unsigned short value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @param value the new value.
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int[] indices, UINT16 value) throws ArrayIndexOutOfBoundsException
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
	    // Only another UINT16Array can be equal; the instanceof test keeps a UINT32Array or
	    // UINT8Array with the same dimensions from comparing equal when the parent comparison is
	    // reached. The parent equals decides on dimensions and contents. An element size is not
	    // compared here, so this type check is what separates arrays of different element widths.
	    // A null argument fails instanceof and lands in the false branch.
	    if (obj instanceof UINT16Array) {
            // Reached only for a UINT16Array, so the parent comparison always sees two arrays with
            // two-byte elements.
            return (super.equals (obj));
            
        } else {
            // Any other type, including null and the non-array UINT16 wrapper, is never equal to
            // this array.
            return (false);
        }
    }

    /**
    * Creates a copy of this object. The clone will contain a NEW memory
    * object within it, a copy of the one associated with the original.
    *
    * @return Object The Object returned will really be an UINT16Array, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
         // The copy constructor allocates new native memory and copies the data into it. The clone
         // therefore shares no buffer with this array, and writes to one never show in the other.
         // The return type stays Object to match the clone signature in java.lang.Object.
         return new UINT16Array (this);
    }

}
