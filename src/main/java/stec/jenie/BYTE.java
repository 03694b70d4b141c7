package stec.jenie;

/**
 *
 * <code>BYTE</code> is the Java representation of the WIN32 BYTE type.
 * <p>
 *
 * <b>Calculation of SizeOf(BYTE):</b>
 * <ul>
 * <li>1</li>
 * </ul>
 *
 */
public class BYTE extends UINT8 {
	/**
	 * Storage and value handling come from UINT8, so values are unsigned, 0 to 255.
	 */
	public BYTE() throws OutOfMemoryError {
	}

	public BYTE(final short _value) throws OutOfMemoryError {
		super(_value);
	}

	public BYTE(final BYTE _value) throws OutOfMemoryError {
		super(_value);
	}

	public BYTE(final Pointer _pointer) {
		super(_pointer);
	}

	/**
	 * Overridden so that a clone keeps the BYTE type.
	 */
	public Object clone() throws OutOfMemoryError {
		return new BYTE(this);
	}

}
