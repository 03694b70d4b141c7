/*
 * Wraps a native array whose elements are memory addresses, each Pointer.SIZEOF bytes wide, in one
 * to three dimensions or any shape given as an int[]. Constructors either allocate new memory or,
 * when given a Pointer, lay the shape over the memory at that address. NativeArray.i2a packs
 * separate sizes or indexes into the int[] that the general overloads take. Reads and writes go
 * through native_buffer at the byte offset getOffset works out, and 0 stands for a null address.
 */
package stec.jenie;

/**
 * A PointerArray object is used for native arrays that contain memory 
 * addresses.
 * 
 */
public class PointerArray
	extends NativeArray
{
	public PointerArray(final int size)
		throws IllegalArgumentException, OutOfMemoryError
	{
		// Each element holds one address, so the element size is Pointer.SIZEOF whatever the
		// shape.
		super( NativeArray.i2a( size ), Pointer.SIZEOF );
	}

	public PointerArray(final int size1,
						final int size2)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( NativeArray.i2a( size1, size2 ), Pointer.SIZEOF );
	}

	public PointerArray(final int size1, final int size2, final int size3)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( NativeArray.i2a( size1, size2, size3 ), Pointer.SIZEOF );
	}

	public PointerArray(final int[] dimensions)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( dimensions, Pointer.SIZEOF );
	}

	/**
	 * clone relies on this constructor, which hands the whole source array to NativeArray.
	 */
	public PointerArray(final PointerArray array)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( array );
	}

	public PointerArray(final Pointer pointer, final int size)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size ), Pointer.SIZEOF );
	}

	public PointerArray(final Pointer pointer,
						final int size1,
						final int size2)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size1, size2 ), Pointer.SIZEOF );
	}

	public PointerArray(final Pointer pointer,
						final int size1,
						final int size2,
						final int size3)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size1, size2, size3 ), Pointer.SIZEOF );
	}

	public PointerArray(final Pointer pointer, final int[] dimensions)
		throws IllegalArgumentException
	{
		super( pointer, dimensions, Pointer.SIZEOF );
	}

	/**
	 * Only the shape of array is used here; the memory comes from pointer, and nothing is read
	 * from array's elements.
	 */
	public PointerArray(final Pointer pointer, final PointerArray array)
		throws IllegalArgumentException
	{
		super( pointer, array.dimensions, Pointer.SIZEOF );
	}

	/**
	 * Returns the raw address stored in the element as a long; getOffset turns the index into a
	 * byte offset within native_buffer.
	 */
	public long getValueAt(final int index)
		throws ArrayIndexOutOfBoundsException
	{
		return native_buffer.getPointer( getOffset( index ) );
	}

	public long getValueAt(final int index1, final int index2)
		throws ArrayIndexOutOfBoundsException
	{
		// The two- and three-index forms pack their indexes with i2a and pass them to the int[]
		// overload.
		return getValueAt( NativeArray.i2a( index1, index2 ) );
	}

	public long getValueAt(final int index1, final int index2, final int index3)
		throws ArrayIndexOutOfBoundsException
	{
		return getValueAt( NativeArray.i2a( index1, index2, index3 ) );
	}

	public long getValueAt(final int[] indexes)
		throws ArrayIndexOutOfBoundsException
	{
		return native_buffer.getPointer( getOffset( indexes ) );
	}

	/**
	 * An element counts as null when its stored address is 0, which is what setValueAt writes for
	 * a null object.
	 */
	public boolean isNull(final int index)
		throws ArrayIndexOutOfBoundsException
	{
		return getValueAt( index ) == 0;
	}

	public boolean isNull(final int index1, final int index2)
		throws ArrayIndexOutOfBoundsException
	{
		return isNull( NativeArray.i2a( index1, index2 ) );
	}

	public boolean isNull(final int index1, final int index2, final int index3)
		throws ArrayIndexOutOfBoundsException
	{
		return isNull( NativeArray.i2a( index1, index2, index3 ) );
	}

	public boolean isNull(final int[] indexes)
		throws ArrayIndexOutOfBoundsException
	{
		return getValueAt( indexes ) == 0;
	}

	/**
	 * Stores the address of the object's native memory rather than a copy of its contents, so
	 * later writes through the object are visible through this element.
	 */
	public void setValueAt(final int index, final NativeObject object)
		throws ArrayIndexOutOfBoundsException
	{
		// A null object is written as address 0, so isNull reports true for that element
		// afterwards.
		if(object == null)
		{
			native_buffer.setPointer( getOffset( index ), 0L );
		}
		else
		{
			native_buffer.setPointer( getOffset( index ), object
				.getNativeAddress() );
		}
	}

	public void setValueAt(final int index1,
						   final int index2,
						   final NativeObject object)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2 ), object );
	}

	public void setValueAt(final int index1,
						   final int index2,
						   final int index3,
						   final NativeObject object)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2, index3 ), object );
	}

	public void setValueAt(final int[] indexes, final NativeObject object)
		throws ArrayIndexOutOfBoundsException
	{
		if(object == null)
		{
			native_buffer.setPointer( getOffset( indexes ), 0L );
		}
		else
		{
			native_buffer.setPointer( getOffset( indexes ), object
				.getNativeAddress() );
		}
	}

	/**
	 * Stores the given address exactly as passed.
	 */
	public void setValueAt(final int index, final long pointer)
		throws ArrayIndexOutOfBoundsException
	{
		native_buffer.setPointer( getOffset( index ), pointer );
	}

	public void setValueAt(final int index1, final int index2, final long pointer)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2 ), pointer );
	}

	public void setValueAt(final int index1,
						   final int index2,
						   final int index3,
						   final long pointer)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2, index3 ), pointer );
	}

	public void setValueAt(final int[] indexes, final long pointer)
		throws ArrayIndexOutOfBoundsException
	{
		native_buffer.setPointer( getOffset( indexes ), pointer );
	}

	/**
	 * Only another PointerArray can compare equal; any other NativeArray subclass gets false
	 * before NativeArray's comparison runs.
	 */
	public boolean equals(final Object object)
	{
		if(object instanceof PointerArray)
		{
			return super.equals( object );
		}

		return false;
	}

	/**
	 * Builds the copy through the PointerArray(PointerArray) constructor, so the result keeps this
	 * class.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new PointerArray( this );
	}
}
