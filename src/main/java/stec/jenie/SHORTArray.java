/*
 * Gives the INT16Array element layout the name of the C short type. Each constructor passes its
 * arguments straight to INT16Array, which either allocates memory or, when given a Pointer, uses
 * the memory at that address.
 */
package stec.jenie;

/**
 * The SHORTArray is used for multidimensional C-style short arrays.
 * 
 */
public class SHORTArray
	extends INT16Array
{
	public SHORTArray(final int size)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size );
	}

	public SHORTArray(final int size1,
					  final int size2)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size1, size2 );
	}

	public SHORTArray(final int size1, final int size2, final int size3)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size1, size2, size3 );
	}

	public SHORTArray(final int[] dimensions)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( dimensions );
	}

	/**
	 * Accepts any INT16Array as the source, not only a SHORTArray.
	 */
	public SHORTArray(final INT16Array array)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( array );
	}

	public SHORTArray(final Pointer pointer, final int size)
		throws IllegalArgumentException
	{
		super( pointer, size );
	}

	public SHORTArray(final Pointer pointer, final int size1, final int size2)
		throws IllegalArgumentException
	{
		super( pointer, size1, size2 );
	}

	public SHORTArray(final Pointer pointer,
					  final int size1,
					  final int size2,
					  final int size3)
		throws IllegalArgumentException
	{
		super( pointer, size1, size2, size3 );
	}

	public SHORTArray(final Pointer pointer, final int[] dimensions)
		throws IllegalArgumentException
	{
		super( pointer, dimensions );
	}

	/**
	 * Here too, any INT16Array can supply the second argument.
	 */
	public SHORTArray(final Pointer pointer, final INT16Array array)
		throws IllegalArgumentException
	{
		super( pointer, array );
	}

	/**
	 * Builds the copy through the INT16Array-taking constructor, so clone returns a SHORTArray.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new SHORTArray( this );
	}
}
