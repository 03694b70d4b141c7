package stec.jenie;

/**
 * The class representing a series of 32-bit integer values
 * in native memory.
 */
public class INT32Array
    extends NativeArray
{
    /**
     * Instantiate a one-dimensional 32-bit integer array in native memory.
     * @param size The number of 32-bit integer values in the array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32Array(int dim1_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	// INT32.SIZEOF, passed with every shape, is the byte width of one element. It has to agree
	// with the 4-byte getInt32 and setInt32 used by the accessors below.
	super(i2a(dim1_size), INT32.SIZEOF);
    }

    /**
     * Instantiate a two-dimensional 32-bit integer array in native memory.
     * @param size The number of 32-bit integer values in the array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32Array(int dim1_size, int dim2_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(i2a(dim1_size, dim2_size), INT32.SIZEOF);
    }

    /**
     * Instantiate a three-dimensional 32-bit integer array in native memory.
     * @param size The number of 32-bit integer values in the array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32Array(int dim1_size, int dim2_size, int dim3_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(i2a(dim1_size, dim2_size, dim3_size), INT32.SIZEOF);
    }

    /**
     * Instantiate an n-dimensional 32-bit integer array in native memory.
     * @param size The number of 32-bit integer values in the array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32Array(int[] dimensions)
	throws IllegalArgumentException, OutOfMemoryError
    {
	// Unlike the fixed-rank constructors, the caller's dimensions array is passed on directly
	// rather than built here.
	super(dimensions, INT32.SIZEOF);
    }

    /**
     * Create a copy of <B>array</B> in native memory.
     * @exception IllegalArgumentException If <B>array</B> is null.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32Array(INT32Array array)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(array);
    }

    /** 
     * This constructor is for internal use only.
     */
    public INT32Array(Pointer buffer, int dim1_size)
	throws IllegalArgumentException
    {
	// Same 4-byte element width as the allocating constructors, so the shape given here has to
	// describe 32-bit integer data at buffer.
	super(buffer, i2a(dim1_size), INT32.SIZEOF);
    }

    /** 
     * This constructor is for internal use only.
     */
    public INT32Array(Pointer buffer, int dim1_size, int dim2_size)
	throws IllegalArgumentException
    {
	super(buffer, i2a(dim1_size, dim2_size), INT32.SIZEOF);
    }

    /** 
     * This constructor is for internal use only.
     */
    public INT32Array(Pointer buffer, int dim1_size, int dim2_size, int dim3_size)
	throws IllegalArgumentException
    {
	super(buffer, i2a(dim1_size, dim2_size, dim3_size), INT32.SIZEOF);
    }

    /** 
     * This constructor is for internal use only.
     */
    public INT32Array(Pointer buffer, int[] dimensions)
	throws IllegalArgumentException
    {
	super(buffer, dimensions, INT32.SIZEOF);
    }

    /** 
     * This constructor is for internal use only.
     */
    public INT32Array(Pointer buffer, INT32Array array)
	throws IllegalArgumentException
    {
	// Only the shape of array is taken, and its values are not read here. A null array throws
	// NullPointerException on the field access before the superclass constructor runs, not
	// IllegalArgumentException.
	super(buffer, array.dimensions, INT32.SIZEOF);
    }

    /**
     * Get the 32-bit integer value at <B>index</B>
     * for a one-dimensional array.
     */
    public int getValueAt(int dim1)
	throws ArrayIndexOutOfBoundsException
    {
	// The one-index form reads directly. The two- and three-index forms go through the int[] form
	// instead.
	return native_buffer.getInt32(getOffset(dim1));
    }

    /**
     * Get the 32-bit integer value at <B>index</B>
     * for a two-dimensional array.
     */
    public int getValueAt(int dim1, int dim2)
	throws ArrayIndexOutOfBoundsException
    {
	// The indices are bundled and handed to the n-dimensional form, so the offset comes from
	// getOffset(int[]).
	return getValueAt(i2a(dim1, dim2));
    }

    /**
     * Get the 32-bit integer value at <B>index</B>
     * for a three-dimensional array.
     */
    public int getValueAt(int dim1, int dim2, int dim3)
	throws ArrayIndexOutOfBoundsException
    {
	return getValueAt(i2a(dim1, dim2, dim3));
    }

    /**
     * Get the 32-bit integer value at the specified sub-indices
     * for an n-dimensional array.
     */
    public int getValueAt(int[] sub_indices)
	throws ArrayIndexOutOfBoundsException
    {
	return native_buffer.getInt32(getOffset(sub_indices));
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a one-dimensional array.
     */
    public void setValueAt(int dim1, int value)
	throws ArrayIndexOutOfBoundsException
    {
	native_buffer.setInt32(getOffset(dim1), value);
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a two-dimensional array.
     */
    public void setValueAt(int dim1, int dim2, int value)
	throws ArrayIndexOutOfBoundsException
    {
	setValueAt(i2a(dim1, dim2), value);
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a three-dimensional array.
     */
    public void setValueAt(int dim1, int dim2, int dim3, int value)
	throws ArrayIndexOutOfBoundsException
    {
	setValueAt(i2a(dim1, dim2, dim3), value);
    }

    /**
     * Set the 32-bit integer value at the specified sub-indices
     * for an n-dimensional array.
     */
    public void setValueAt(int[] sub_indices, int value)
	throws ArrayIndexOutOfBoundsException
    {
	native_buffer.setInt32(getOffset(sub_indices), value);
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a one-dimensional array.
     */
    public void setValueAt(int dim1, INT32 value)
	throws ArrayIndexOutOfBoundsException
    {
	// A null value throws NullPointerException from getValue before anything is written to the
	// array.
	setValueAt(dim1, value.getValue());
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a two-dimensional array.
     */
    public void setValueAt(int dim1, int dim2, INT32 value)
	throws ArrayIndexOutOfBoundsException
    {
	setValueAt(i2a(dim1, dim2), value.getValue());
    }

    /**
     * Set the 32-bit integer value at <B>index</B>
     * for a three-dimensional array.
     */
    public void setValueAt(int dim1, int dim2, int dim3, INT32 value)
	throws ArrayIndexOutOfBoundsException
    {
	setValueAt(i2a(dim1, dim2, dim3), value.getValue());
    }
    
    /**
     * Set the 32-bit integer value at the specified sub-indices
     * for an n-dimensional array.
     */
    public void setValueAt(int[] sub_indices, INT32 value)
	throws ArrayIndexOutOfBoundsException
    {
	setValueAt(sub_indices, value.getValue());
    }

    /**
     * Overrides {@link java.lang.Object#equals}.
     * @param object The object to which this object is to be compared.
     * @return <TT>true</TT> if and only if the argument is not null and 
     * is an object of the same type with the same value.
     */
    public boolean equals(Object object)
    {
	// instanceof rejects null and every other array class, so a FLOATArray with the same width and
	// matching bytes is never equal. Subclasses of INT32Array still reach super.equals.
	if (object instanceof INT32Array) {
	    return super.equals(object);
	} else {
	    return false;
	}
    }

    /**
     * Overrides {@link java.lang.Object#clone}.
     * @return A new object that is a copy of this object.
     * @exception OutOfMemoryError If there is insufficient
     * memory for the object.
     */
    public Object clone()
	throws OutOfMemoryError
    {
	// Goes through the copying constructor rather than Object.clone, so the result is built by
	// INT32Array(INT32Array).
	return new INT32Array(this);
    }
}
