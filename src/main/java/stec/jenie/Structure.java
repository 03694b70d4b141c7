package stec.jenie;

/**
 * <p />
 * <strong>C definition:</strong><br />
 * <br />
 * struct X {<br />
 * &nbsp;&nbsp;&nbsp;int a;<br />
 * &nbsp;&nbsp;&nbsp;float b;<br />
 * &nbsp;&nbsp;&nbsp;double c;<br />
 * };<br />
 * <br />
 * <p />
 * This is how the structure looks in JENIE:<br />
 * <br />
 * Structure struct_X = new Structure<br />
 * (<br />
 * 	new NativeObject[]<br />
 * 	(<br />
 * 		new INT(),<br />
 *	 	new FLOAT(),<br />
 * 		new DOUBLE()<br />
 * 	)<br />
 * );<br />
 * <br />
 * <strong>Java variable definition:</strong><br />
 * <br />
 * Structure struct_X_ptr = new Pointer( new Structure() ) ;<br />
 * <br />
 * <strong>C variable definition:</strong><br />
 * <br />
 * struct X* struct_X_ptr = NULL ;<br />
 * <br />
 * <strong>C variable assignment:</strong><br />
 * <br />
 * struct_X_ptr = alloca(sizeof(struct X)) ;<br />
 * <br />
 * <strong>Java function prototype:</strong><br />
 * <br />
 * public native int Function( Structure parm0 ) ;<br />
 * <br />
 * <strong>C function prototype:</strong><br />
 * <br />
 * int Function(struct X* parm0) ;<br />
 * <br />
 * <p />
 * There is full support for memory allocation, alignment and packing of
 * structures<br />
 * 
 */
public class Structure
	extends NativeObject
{
	/**
	 * Alignment used when none is given or when -1 is passed; the cap applied to every member's
	 * alignment.
	 */
	private static int DEFAULT_ALIGNMENT = 8;

	NativeObject[] members;

	/**
	 * Leaves members null; a setMembers call is needed before size or buffer work, which read
	 * members.length.
	 */
	public Structure()
	{
		alignment = DEFAULT_ALIGNMENT;
	}

	public Structure(final NativeObject[] members)
		throws OutOfMemoryError
	{
		this( members, DEFAULT_ALIGNMENT );
	}

	public Structure(final NativeObject[] members, final int alignment)
		throws OutOfMemoryError
	{
		setMembers( members, alignment );
	}

	public Structure(final Structure structure)
		throws OutOfMemoryError
	{
		setMembers( structure );
	}

	public Structure(final Pointer pointer, final NativeObject[] members)
	{
		this( pointer, members, DEFAULT_ALIGNMENT );
	}

	public Structure(final Pointer pointer, final NativeObject[] members, final int alignment)
	{
		setMembers( pointer, members, alignment );
	}

	public Structure(final Pointer pointer, final Structure structure)
	{
		setMembers( pointer, structure );
	}

	/** Rounds size up to the next multiple of alignment. */
	private static final int getSize(int size, final int alignment)
	{
		size += alignment - 1;

		if(size % alignment == 0)
		{
			return size;
		}
		else
		{
			return size - size % alignment;
		}
	}

	/**
	 * Lays members out in order, padding each to min(its alignment, this.alignment). Example with
	 * alignment 8: int(4), then double(8) starts at 8, total 16.
	 */
	private int getSize()
	{
		int offset = 0;
		int talignment = 1;

		for(int i = 0, end = members.length; i < end; i++)
		{
			NativeObject parameter = members[i];

			int parameter_alignment = parameter.alignment;

			if(parameter_alignment > talignment)
			{
				talignment = parameter_alignment;
			}

			// Capping at the structure's alignment gives packing; alignment 1 puts members back to
			// back.
			if(parameter_alignment > alignment)
			{
				parameter_alignment = alignment;
			}

			if(parameter_alignment > 1 && offset % parameter_alignment != 0)
			{
				offset = getSize( offset, parameter_alignment );
			}

			offset += parameter.native_buffer.size;
		}

		// The total is padded to the largest member alignment, capped the same way, so array
		// elements stay aligned.
		if(talignment > alignment)
		{
			talignment = alignment;
		}

		return getSize( offset, talignment );
	}

	/**
	 * The offset walk must match getSize exactly, or members would be placed outside the buffer it
	 * sized.
	 */
	public void setNativeBuffer(final NativeBuffer native_buffer)
	{
		super.setNativeBuffer( native_buffer );

		int offset = 0;
		int talignment = 1;

		for(int i = 0, end = members.length; i < end; i++)
		{
			NativeObject parameter = members[i];

			int parameter_alignment = parameter.alignment;

			if(parameter_alignment > talignment)
			{
				talignment = parameter_alignment;
			}

			if(parameter_alignment > alignment)
			{
				parameter_alignment = alignment;
			}

			if(parameter_alignment > 1 && offset % parameter_alignment != 0)
			{
				offset = getSize( offset, parameter_alignment );
			}

			int parameter_size = parameter.native_buffer.size;

			// Each member is moved onto a slice of this buffer, so writes to a member change the
			// structure's memory.
			parameter.setNativeBuffer( new NativeBuffer( NativeBuffer
				.getNativeAddress( native_buffer.handle, offset ),
				parameter_size ) );

			offset += parameter_size;
		}

		// Alignment shrinks to the largest member alignment, which this structure then has as a
		// member of another and in equals.
		if(talignment <= alignment)
		{
			alignment = talignment;
		}
	}

	/**
	 * Uses DEFAULT_ALIGNMENT, as the constructor does, since the stored alignment may have shrunk
	 * to the old members' largest.
	 */
	public void setMembers(final NativeObject[] members)
	{
		setMembers( members, DEFAULT_ALIGNMENT );
	}

	/**
	 * An alignment of -1 selects DEFAULT_ALIGNMENT. The member array is kept, not copied.
	 */
	public void setMembers(final NativeObject[] members, final int alignment)
	{
		int tmp = alignment;

		if(tmp == -1)
		{
			tmp = DEFAULT_ALIGNMENT;
		}

		this.members = members;
		this.alignment = tmp;

		setNativeBuffer( new NativeBuffer( getSize() ) );
	}

	/**
	 * Members are cloned so this structure never shares member buffers with the source.
	 */
	public void setMembers(final Structure structure)
	{
		int i = 0;

		int tend = structure.members.length;

		members = new NativeObject[ tend ];

		for(; i < tend; i++)
		{
			members[ i ] = (NativeObject) structure.members[ i ].clone();
		}

		alignment = structure.alignment;

		if(alignment == -1)
		{
			alignment = DEFAULT_ALIGNMENT;
		}

		setNativeBuffer( new NativeBuffer( getSize() ) );
	}

	public void setMembers(final Pointer pointer, final NativeObject[] members)
	{
		setMembers( pointer, members, DEFAULT_ALIGNMENT );
	}

	/**
	 * Same layout as setMembers, but the members are placed over memory at the pointer.
	 */
	public void setMembers(final Pointer pointer,
						   final NativeObject[] members,
						   final int alignment)
	{
		int tmp = alignment;

		if(tmp == -1)
		{
			tmp = DEFAULT_ALIGNMENT;
		}

		this.members = members;
		this.alignment = tmp;

		setNativeBuffer( new NativeBuffer( pointer, getSize() ) );
	}

	public void setMembers(final Pointer pointer, final Structure structure)
	{
		int i = 0;

		int tend = structure.members.length;

		members = new NativeObject[ tend ];

		for(; i < tend; i++)
		{
			members[ i ] = (NativeObject) structure.members[ i ].clone();
		}

		alignment = structure.alignment;

		if(alignment == -1)
		{
			alignment = DEFAULT_ALIGNMENT;
		}

		setNativeBuffer( new NativeBuffer( pointer, getSize() ) );
	}

	/**
	 * Returns the live array; changing it affects this structure.
	 */
	public NativeObject[] getMembers()
	{
		return members;
	}

	public NativeObject getMemberAt(final int index)
		throws IndexOutOfBoundsException
	{
		return members[ index ];
	}

	public int getAlignment()
	{
		return alignment;
	}

	public Object clone()
		throws OutOfMemoryError
	{
		return new Structure( this );
	}

	/**
	 * Equal when alignment matches and members are equal pairwise in order.
	 */
	public boolean equals(final Object object)
	{
		if(object instanceof Structure)
		{
			Structure structure = (Structure) object;

			if(alignment == structure.alignment)
			{
				NativeObject[] tmembers = structure.members;

				int tend = members.length;

				if(tend == tmembers.length)
				{
					for(int i = 0; i < tend; i++)
					{
						if(!(members[ i ].equals( tmembers[ i ] )))
						{
							return false;
						}
					}

					return true;
				}
			}
		}

		return false;
	}
}
