/*
 * Gives the UINT8Array element layout the name of the C unsigned char type. Every constructor
 * forwards its arguments unchanged to UINT8Array, which either allocates memory or, when given a
 * Pointer, uses the memory at that address.
 */
package stec.jenie;

/**
 * The UCHARArray is used for multidimensional C-style unsigned char arrays.
 * 
 */
public class UCHARArray
	extends UINT8Array
{
	public UCHARArray(final int size)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size );
	}

	public UCHARArray(final int size1,
					  final int size2)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size1, size2 );
	}

	public UCHARArray(final int size1, final int size2, final int size3)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( size1, size2, size3 );
	}

	public UCHARArray(final int[] dimensions)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( dimensions );
	}

	/**
	 * Unlike SHORTArray's copy constructor, this one requires the source to be a UCHARArray
	 * itself.
	 */
	public UCHARArray(final UCHARArray array)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( array );
	}

	public UCHARArray(final Pointer pointer, final int size)
		throws IllegalArgumentException
	{
		super( pointer, size );
	}

	public UCHARArray(final Pointer pointer, final int size1, final int size2)
		throws IllegalArgumentException
	{
		super( pointer, size1, size2 );
	}

	public UCHARArray(final Pointer pointer,
					  final int size1,
					  final int size2,
					  final int size3)
		throws IllegalArgumentException
	{
		super( pointer, size1, size2, size3 );
	}

	public UCHARArray(final Pointer pointer, final int[] dimensions)
		throws IllegalArgumentException
	{
		super( pointer, dimensions );
	}

	public UCHARArray(final Pointer pointer, final UCHARArray array)
		throws IllegalArgumentException
	{
		super( pointer, array );
	}

	/**
	 * Copies through the UCHARArray(UCHARArray) constructor, so clone keeps this class.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new UCHARArray( this );
	}
}
