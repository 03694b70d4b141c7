package stec.jenie;

/**
 * The UINT is used for declaring native variables and parameters and in
 * conversion between types.
 * <p />
 * <strong>Java variable definition:</strong>
 * <br />
 * UINT UINTVar = new UINT();<br /><br />
 * <strong>C variable definition:</strong>
 * <br />
 * unsigned int UINTVar ;<br /><br />
 * <strong>Java function prototype:</strong>
 * <br />
 * public native int Function(<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;UINT parm1,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;int parm2,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;INT16 parm3,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * );
 * 
 */
public class UINT
	extends NativeObject
	implements NativeParameter
{
	/**
	 * The size is the platform word size in NativeBuffer, not a fixed 4.
	 */
	public static final int SIZEOF = NativeBuffer.WORD_SIZE;

	public UINT()
		throws OutOfMemoryError
	{
		this( 0L );
	}

	public UINT(final long value)
		throws OutOfMemoryError
	{
		super( UINT.SIZEOF );

		setValue( value );
	}

	public UINT(final UINT value)
		throws OutOfMemoryError
	{
		this( value.getValue() );
	}

	public UINT(final Pointer pointer)
	{
		super( pointer, UINT.SIZEOF );
	}

	/**
	 * Masking with 0xffffffffL reads the stored int as unsigned, e.g. -1 reads back as 4294967295.
	 */
	public long getValue()
	{
		return native_buffer.getInt() & 0xffffffffL;
	}

	/**
	 * Values above 32 bits depend on how setInt narrows the long.
	 */
	public void setValue(final long value)
	{
		native_buffer.setInt( value );
	}

	public void setValue(final UINT value)
	{
		setValue( value.getValue() );
	}

	/**
	 * Rebinds this object to the memory at the pointer; the old value is not copied there.
	 */
	public void setValue(final Pointer pointer)
	{
		setNativeBuffer( pointer, UINT.SIZEOF );
	}

	public String toString()
	{
		return String.valueOf( getValue() );
	}

	public boolean equals(final Object object)
	{
		if(object instanceof UINT)
		{
			return this.getValue() == ((UINT) object).getValue();
		}
		else
		{
			return false;
		}
	}

	/**
	 * Compares as longs, so values above 2^31 order correctly as unsigned.
	 */
	public int compareTo(final UINT value)
	{
		long tvalue1 = this.getValue();

		long tvalue2 = value.getValue();

		return tvalue1 < tvalue2 ? -1 : (tvalue1 == tvalue2 ? 0 : 1);
	}

	public int compareTo(final Object object)
		throws ClassCastException
	{
		return this.compareTo( (UINT) object );
	}

	/**
	 * Matches the Long hash formula; the upper half is always zero after the mask.
	 */
	public int hashCode()
	{
		long value = this.getValue();

		return (int) (value ^ (value >>> 32));
	}

	public Object clone()
		throws OutOfMemoryError
	{
		return new UINT( this );
	}
}
