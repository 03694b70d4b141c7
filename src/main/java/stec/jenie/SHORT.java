package stec.jenie;

/**
 * The SHORT is used for declaring native variables.
 * <p />
 * <strong>Java variable definition:</strong>
 * <br />
 * SHORT ShortVar = new SHORT();<br /><br />
 * <strong>C variable definition:</strong>
 * <br />
 * short ShortVar ;<br /><br />
 * <strong>Java function prototype:</strong>
 * <br />
 * public native int Function(<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;SHORT parm1,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;int parm2,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;INT16 parm3,<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * &nbsp;&nbsp;&nbsp;&nbsp;.<br />
 * );
 * 
 */
public class SHORT
	extends INT16
{
	/**
	 * Creates a new native short; sizing and storage come from INT16.
	 */
	public SHORT()
		throws OutOfMemoryError
	{
		super();
	}

	public SHORT(final short value)
		throws OutOfMemoryError
	{
		super( value );
	}

	public SHORT(final SHORT value)
		throws OutOfMemoryError
	{
		super( value );
	}

	/**
	 * Views the short at the pointer's memory instead of allocating a new one.
	 */
	public SHORT(final Pointer pointer)
	{
		super( pointer );
	}

	/**
	 * Returns a new SHORT built from this one's value.
	 */
	public Object clone()
		throws OutOfMemoryError
	{
		return new SHORT( this );
	}
}
