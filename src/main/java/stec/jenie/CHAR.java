package stec.jenie;

/**
 * 
 * <code>CHAR</code> is the Java representation of the C char type.
 * <p>
 * 
 * <b>Calculation of SizeOf(CHAR):</b>
 * <ul>
 * <li>1</li>
 * </ul>
 * 
 */
public class CHAR extends INT8 {
	/**
	 * Storage and value handling come from INT8, so values are signed, -128 to 127.
	 */
	public CHAR() throws OutOfMemoryError {
	}

	public CHAR(final byte _value) throws OutOfMemoryError {
		super(_value);
	}

	public CHAR(final CHAR _value) throws OutOfMemoryError {
		super(_value);
	}

	public CHAR(final Pointer _pointer) {
		super(_pointer);
	}

	/**
	 * Overridden so that a clone keeps the CHAR type.
	 */
	public Object clone() throws OutOfMemoryError {
		return new CHAR(this);
	}

}
