package stec.jenie;

/**
 * The UINT16 is used for declaring native variables and parameters and in
 * conversion between types.
 * <p />
 * <strong>Java variable definition:</strong>
 * <br />
 * UINT16 UINT16Var = new UINT16();<br /><br />
 * <strong>C variable definition:</strong>
 * <br />
 * unsigned short UINT16Var ;<br /><br />
 * <strong>Java function prototype:</strong>
 * <br />
 * public native int Function(<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;UINT16 parm1,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;int parm2,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;INT16 parm3,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * );
 * 
 */
public class UINT16
	extends NativeObject
	implements NativeParameter
{
	/**
	 * An unsigned short is always two bytes.
	 */
	public static final int SIZEOF = 2;

	public UINT16()
		throws OutOfMemoryError
	{
		this( 0 );
	}

	public UINT16(final int value)
		throws OutOfMemoryError
	{
		super( UINT16.SIZEOF );

		setValue( value );
	}

	public UINT16(final UINT16 value)
		throws OutOfMemoryError
	{
		this( value.getValue() );
	}

	public UINT16(final Pointer pointer)
	{
		super( pointer, UINT16.SIZEOF );
	}

	public int getValue()
	{
		// Masking with 0xffff returns 0 to 65535; a stored -1 reads as 65535.
		return native_buffer.getInt16() & 0xffff;
	}

	/**
	 * Values outside 0 to 65535 wrap: 65536 is stored as 0, and -1 as 65535.
	 */
	public void setValue(final int value)
	{
		native_buffer.setInt16( (short) (value & 0xffff) );
	}

	public void setValue(final UINT16 value)
	{
		setValue( value.getValue() );
	}

	/**
	 * Rebinds this object to the memory at the pointer; the old value is not copied there.
	 */
	public void setValue(final Pointer pointer)
	{
		setNativeBuffer( pointer, UINT16.SIZEOF );
	}

	public String toString()
	{
		return String.valueOf( getValue() );
	}

	public boolean equals(final Object object)
	{
		if(object instanceof UINT16)
		{
			return this.getValue() == ((UINT16) object).getValue();
		}
		else
		{
			return false;
		}
	}

	public int compareTo(final UINT16 value)
	{
		int tvalue1 = this.getValue();

		int tvalue2 = value.getValue();

		return tvalue1 < tvalue2 ? -1 : (tvalue1 == tvalue2 ? 0 : 1);
	}

	public int compareTo(final Object object)
		throws ClassCastException
	{
		return this.compareTo( (UINT16) object );
	}

	/**
	 * The value itself fits in an int and is a unique hash, consistent with equals.
	 */
	public int hashCode()
	{
		return getValue();
	}

	public Object clone()
		throws OutOfMemoryError
	{
		return new UINT16( this );
	}
}
