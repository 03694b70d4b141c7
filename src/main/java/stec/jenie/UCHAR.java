package stec.jenie;

/**
 * The UCHAR is used for declaring native variables.
 * <p />
 * <strong>Java variable definition:</strong>
 * <br />
 * UCHAR UCHARVar = new UCHAR();<br /><br />
 * <strong>C variable definition:</strong>
 * <br />
 * unsigned char UCHARVar ;<br /><br />
 * <strong>Java function prototype:</strong>
 * <br />
 * public native int Function(<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;UCHAR parm1,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;int parm2,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;INT16 parm3,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * );
 * 
 */
public class UCHAR
	extends UINT8
{
	public UCHAR()
		throws OutOfMemoryError
	{
		super();
	}

	/**
	 * The byte is widened with its sign, so negative bytes reach UINT8 as negative shorts; the
	 * stored value depends on how UINT8 masks it.
	 */
	public UCHAR(final byte value)
		throws OutOfMemoryError
	{
		super( value );
	}

	/**
	 * Copies the value into new storage rather than sharing memory.
	 */
	public UCHAR(final UCHAR value)
		throws OutOfMemoryError
	{
		super( value );
	}

	/**
	 * Views an existing unsigned char at the pointer instead of allocating.
	 */
	public UCHAR(final Pointer pointer)
	{
		super( pointer );
	}

	/**
	 * Returns a new UCHAR built from this one's value.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new UCHAR( this );
	}
}
