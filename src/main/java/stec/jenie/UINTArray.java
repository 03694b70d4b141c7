package stec.jenie;

//============================================================================

/**
* This class maps the native C datatype: unsigned to a JENIE class. It will
* implement a number of Array functions to make this easier.
*/
public class UINTArray extends NativeArray
{
    /**
    * Create a native unsigned integer array with a
    * single dimension.
    *
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public UINTArray (int size) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a(size), UINT.SIZEOF); }
    
    /**
    * Create a native unsigned integer array with two
    * dimensions (x, y)
    *
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are
    *            less than 1.
    */
    public UINTArray (int x, int y) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y), UINT.SIZEOF); }
    
    /**
    * Create a native unsigned integer array with three
    * dimensions (x, y, z)
    *
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1.
    */
    public UINTArray (int x, int y, int z) throws IllegalArgumentException, OutOfMemoryError
        { super (NativeArray.i2a (x, y, z), UINT.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * unsigned array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param dimensions an array holding the sizes of each of the dimensions.
    */
    public UINTArray (int[] dimensions) throws IllegalArgumentException, OutOfMemoryError
        { super (dimensions, UINT.SIZEOF); }
    
    /**
    * Construct a UINTArray with the same dimensions as another UINTArray.
    * This constructor will allocate the memory and then copy the data.
    */
    public UINTArray (UINTArray d) throws IllegalArgumentException, OutOfMemoryError
        { super(d); }
    
    // ------------------------------------------------------------------------
    /**
    * Create a native unsigned integer array with a
    * single dimension.
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param size the size of the single dimension
    * @exception IllegalArgumentException if the size is less than 1, or if
    *       there is not enough data in the pointer memory.
    */
    public UINTArray (Pointer pointer, int size) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(size), UINT.SIZEOF); }
    
    /**
    * Create a native unsigned integer array with two
    * dimensions (x, y).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the two dimensions
    * @param y the number of element in the second of the two dimensions
    * @exception IllegalArgumentException if the x or y quantities are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINTArray (Pointer pointer, int x, int y) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y), UINT.SIZEOF); }
    
    /**
    * Create a native unsigned integer array with three
    * dimensions (x, y, z).
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param x the number of element in the first of the three dimensions
    * @param y the number of element in the second of the three dimensions
    * @param z the number of element in the third of the three dimensions
    * @exception IllegalArgumentException if the x, y, or z quantities are
    *            less than 1, or if there is not enough data in the pointer memory.
    */
    public UINTArray (Pointer pointer, int x, int y, int z) throws IllegalArgumentException
        { super (pointer, NativeArray.i2a(x, y, z), UINT.SIZEOF); }
    
    /**
    * A generic constructor for creating a native unsigned integer
    * array of any number of dimensions. The size of each
    * dimension is held in the array of dimensions:
    *
    * unsigned array[dimensions[0]][dimensions[1]]....[dimensions[n]]
    *
    * @param pointer a Pointer object holding a copy of a block of memory
    * @param dimensions an array holding the sizes of each of the dimensions.
    * @exception IllegalArgumentException if there is not enough data in the
    * pointer memory.
    */
    public UINTArray (Pointer pointer, int[] dimensions) throws IllegalArgumentException
        { super (pointer, dimensions, UINT.SIZEOF); }

    /**
    * Construct a UINTArray on the pointer memory with the same dimensions
    * as another UINTArray.
    */
    public UINTArray (Pointer pointer, UINTArray d) throws IllegalArgumentException
        { super (pointer, d.dimensions, UINT.SIZEOF); }

    // ------------------------------------------------------------------------
    /**
    * Get the unsigned integer value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @return The long value at this index
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public long getValueAt (int index) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt (getOffset(index))); }

    /**
    * Get the unsigned integer value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @return The long value at this two dimension index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int index1, int index2) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2))); }
    
    /**
    * Get the unsigned integer value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @return The long value at this three dimension index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int index1, int index2, int index3) throws ArrayIndexOutOfBoundsException
        { return (getValueAt (NativeArray.i2a(index1, index2, index3))); }

    /**
    * Get the unsigned integer value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @return The long value at this multi-dimension index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public long getValueAt (int[] indices) throws ArrayIndexOutOfBoundsException
        { return (native_buffer.getInt (getOffset (indices))); }
    

    // ------------------------------------------------------------------------

    /**
    * Set the unsigned integer value at a specific location within the array. This
    * variation uses a single index so can refer to any of the total
    * array entries.
    *
    * @param index this location is the ordinal entry of the scan: from 0 to
    * the length of the total array minus 1. The array could have multiple
    * dimensions, but this index will stripe along them all uninterrupted.
    * index = (i1 * d1Size * d2Size) + (i2 * d1Size) + (i3)
    * @param value the new long value at this index
    * @exception ArrayIndexOutOfBoundsException if the index is out of bounds.
    */
    public void setValueAt (int index, long value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt (getOffset(index), value); }

    /**
    * Set the unsigned integer value at a specific location within a two dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param value the new long value at this index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, long value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value); }

    /**
    * Set the unsigned integer value at a specific location within a three dimension array.
    *
    * @param index1 the index for the first dimension
    * @param index2 the index for the second dimension
    * @param index3 the index for the third dimension
    * @param value the new long value at this index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int index1, int index2, int index3, long value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value); }

    /**
    * Set the unsigned integer value at a specific location within a multiple dimension
    * array.
    *
    * @param indices an array representing the index for each dimension
    * @param value the new long value at this index
    * @exception ArrayIndexOutOfBoundsException if any index is out of bounds
    * or if the number of indices is not equal to the dimension order of the
    * array.
    */
    public void setValueAt (int[] indices, long value) throws ArrayIndexOutOfBoundsException
        { native_buffer.setInt(getOffset (indices), value); }

    // ------------------------------------------------------------------------
    public void setValueAt (int index, UINT value) throws ArrayIndexOutOfBoundsException
        { setValueAt (index, value.getValue()); }

    /**
     * The UINT value is read out through getValue and passed to the long overload, so the array
     * holds a copy. Later changes to the UINT object do not reach the array. The index pair is
     * packed with i2a and checked the same way as the other two-index forms.
     */
    public void setValueAt (int index1, int index2, UINT value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2), value.getValue()); }

    /**
     * The three indices are packed with i2a and the UINT value is copied into the array through
     * the long overload. The usual bounds and dimension-count checks apply.
     */
    public void setValueAt (int index1, int index2, int index3, UINT value) throws ArrayIndexOutOfBoundsException
        { setValueAt (NativeArray.i2a(index1, index2, index3), value.getValue()); }

    /**
     * The UINT is unwrapped to its value and stored through the long overload, so no native memory
     * is shared between the UINT and the array.
     */
    public void setValueAt (int[] indices, UINT value) throws ArrayIndexOutOfBoundsException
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
	    // Only another UINTArray can be equal; the instanceof check keeps arrays of other element
	    // types out even when their dimensions match. The parent equals then compares dimensions
	    // and contents. Null takes the false branch.
	    if (obj instanceof UINTArray) {
            // The parent comparison only ever runs for two UINTArray objects with UINT.SIZEOF
            // elements.
            return (super.equals (obj));
            
        } else {
            // Null, the fixed-width unsigned arrays and the scalar UINT are never equal to this
            // array.
            return (false);
        }
    }

    /**
    * Creates a copy of this object. The clone will contain a NEW memory
    * object within it, a copy of the one associated with the original.
    *
    * @return Object The Object returned will really be an UINTArray, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
         // The copy constructor reserves new memory and copies the elements, so the clone never
         // shares a buffer with this array.
         return new UINTArray (this);
    }
}
