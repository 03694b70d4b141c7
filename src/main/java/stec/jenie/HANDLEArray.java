package stec.jenie;

/**
 * Class representing an array of pointers to HANDLE objects.
 */
public class HANDLEArray
    extends PointerArray
{
    /**
     * Instantiate a one-dimensional pointer array in native memory.
     * @param dim1_size The number of pointers.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLEArray(int dim1_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	// All shapes are delegated to PointerArray. Unlike the numeric arrays, this class passes no
	// element width of its own.
	super(dim1_size);
    }

    /**
     * Instantiate a two-dimensional pointer array in native memory.
     * @param dim1_size The first dimension of the pointer array.
     * @param dim2_size The second dimension of the pointer array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLEArray(int dim1_size, int dim2_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(dim1_size, dim2_size);
    }

    /**
     * Instantiate a three-dimensional pointer array in native memory.
     * @param dim1_size The first dimension of the pointer array.
     * @param dim2_size The second dimension of the pointer array.
     * @param dim3_size The third dimension of the pointer array.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLEArray(int dim1_size, int dim2_size, int dim3_size)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(dim1_size, dim2_size, dim3_size);
    }

    /**
     * Instantiate an n-dimensional pointer array in native memory.
     * @param dimensions An integer array of length n, represting n dimensions.
     * @exception IllegalArgumentException If <B>size</B> is not greater than zero.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLEArray(int[] dimensions)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(dimensions);
    }

    /**
     * Create a copy of <B>array</B> in native memory.
     * @exception IllegalArgumentException If <B>array</B> is null.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLEArray(HANDLEArray array)
	throws IllegalArgumentException, OutOfMemoryError
    {
	super(array);
    }

    /** 
     * This constructor is for internal use only.
     */
    public HANDLEArray(HANDLE buffer, int dim1_size)
	throws IllegalArgumentException
    {
	// The buffer constructors accept only a HANDLE, not an arbitrary Pointer, and hand it to
	// PointerArray unchanged.
	super(buffer, dim1_size);
    }


    /** 
     * This constructor is for internal use only.
     */
    public HANDLEArray(HANDLE buffer, int dim1_size, int dim2_size)
	throws IllegalArgumentException
    {
	super(buffer, dim1_size, dim2_size);
    }

    /** 
     * This constructor is for internal use only.
     */
    public HANDLEArray(HANDLE buffer, int dim1_size, int dim2_size, int dim3_size)
	throws IllegalArgumentException
    {
	super(buffer, dim1_size, dim2_size, dim3_size);
    }

    /** 
     * This constructor is for internal use only.
     */
    public HANDLEArray(HANDLE buffer, int[] dimensions)
	throws IllegalArgumentException
    {
	super(buffer, dimensions);
    }


    /** 
     * This constructor is for internal use only.
     */
    public HANDLEArray(HANDLE buffer, HANDLEArray array)
	throws IllegalArgumentException
    {
	super(buffer, array);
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
	// Goes through HANDLEArray(HANDLEArray), so the clone's class is HANDLEArray and not
	// PointerArray. This class defines no equals, so comparison is whatever PointerArray provides.
	return new HANDLEArray(this);
    }
}
