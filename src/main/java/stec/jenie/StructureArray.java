/*
 * Stores a native array of structures in one block laid out by NativeArray, with each element
 * taking the template structure's size() bytes. Each instance keeps its own copy of the template,
 * made with new Structure(...), which clones the members so later changes to the caller's
 * structure do not reach the array. Elements are never handed out as live views. getValueAt copies
 * an element's bytes into a fresh structure built from the template, and setValueAt copies a
 * structure's bytes back in with NativeBuffer.copy.
 */
package stec.jenie;

/**
 * The StructureArray is used for multidimensional C-style structure arrays.
 * 
 */
public class StructureArray
	extends NativeArray
{
	/**
	 * Template for every element. It fixes the layout that getValueAt rebuilds and has its own
	 * memory, apart from the array's block.
	 */
	Structure structure;

	public StructureArray(final int size, final Structure structure)
		throws IllegalArgumentException, OutOfMemoryError
	{
		// The super call has to come first, so the element size is read from the argument before
		// the template copy is stored in the field.
		super( NativeArray.i2a( size ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final int size1,
						  final int size2,
						  final Structure structure)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( NativeArray.i2a( size1, size2 ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final int size1,
						  final int size2,
						  final int size3,
						  final Structure structure)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( NativeArray.i2a( size1, size2, size3 ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final int[] dimensions, final Structure structure)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( dimensions, structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final StructureArray array)
		throws IllegalArgumentException, OutOfMemoryError
	{
		super( array );

		structure = new Structure( array.structure );
	}

	/**
	 * Uses the memory at pointer, sized by the dimensions and the template's size(), instead of a
	 * newly allocated block.
	 */
	public StructureArray(final Pointer pointer, final int size, final Structure structure)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final Pointer pointer,
						  final int size1,
						  final int size2,
						  final Structure structure)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size1, size2 ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final Pointer pointer,
						  final int size1,
						  final int size2,
						  final int size3,
						  final Structure structure)
		throws IllegalArgumentException
	{
		super( pointer, NativeArray.i2a( size1, size2, size3 ), structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final Pointer pointer,
						  final int[] dimensions,
						  final Structure structure)
		throws IllegalArgumentException
	{
		super( pointer, dimensions, structure.size() );

		this.structure = new Structure( structure );
	}

	public StructureArray(final Pointer pointer, final StructureArray array)
		throws IllegalArgumentException
	{
		// Takes both the shape and the element size from array and copies its template, but reads
		// none of its element data.
		super( pointer, array.dimensions, array.structure.size() );

		structure = new Structure( array.structure );
	}

	public Structure getValueAt(final int index)
		throws ArrayIndexOutOfBoundsException
	{
		// Starting from a fresh copy of the template gives the result the right members and its
		// own memory. One element's structure.size() bytes are then copied into it from this
		// array's offset, so changes to the result stay out of the array until it is passed to
		// setValueAt.
		Structure tstructure = new Structure( structure );

		NativeBuffer.copy( getNativeAddress(), getOffset( index ), tstructure
			.getNativeAddress(), 0, structure.size() );

		return tstructure;
	}

	public Structure getValueAt(final int index1, final int index2)
		throws ArrayIndexOutOfBoundsException
	{
		return getValueAt( NativeArray.i2a( index1, index2 ) );
	}

	public Structure getValueAt(final int index1, final int index2, final int index3)
		throws ArrayIndexOutOfBoundsException
	{
		return getValueAt( NativeArray.i2a( index1, index2, index3 ) );
	}

	public Structure getValueAt(final int[] indexes)
		throws ArrayIndexOutOfBoundsException
	{
		Structure tstructure = new Structure( structure );

		NativeBuffer.copy( getNativeAddress(), getOffset( indexes ), tstructure
			.getNativeAddress(), 0, structure.size() );

		return tstructure;
	}

	public void setValueAt(final int index, final Structure structure)
		throws ArrayIndexOutOfBoundsException
	{
		// Copies as many bytes as the argument's size(), so the argument has to share the
		// template's layout to fill exactly one element.
		NativeBuffer.copy( structure.getNativeAddress(), 0, getNativeAddress(),
			getOffset( index ), structure.size() );
	}

	public void setValueAt(final int index1,
						   final int index2,
						   final Structure structure)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2 ), structure );
	}

	public void setValueAt(final int index1,
						   final int index2,
						   final int index3,
						   final Structure structure)
		throws ArrayIndexOutOfBoundsException
	{
		setValueAt( NativeArray.i2a( index1, index2, index3 ), structure );
	}

	public void setValueAt(final int[] indexes, final Structure structure)
		throws ArrayIndexOutOfBoundsException
	{
		NativeBuffer.copy( structure.getNativeAddress(), 0, getNativeAddress(),
			getOffset( indexes ), structure.size() );
	}

	/**
	 * Only another StructureArray can compare equal, and the result then comes from NativeArray's
	 * comparison.
	 */
	public boolean equals(final Object object)
	{
		if(object instanceof StructureArray)
		{
			return super.equals( object );
		}

		return false;
	}

	/**
	 * Copies through the StructureArray(StructureArray) constructor, which also gives the copy its
	 * own template.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new StructureArray( this );
	}
}
