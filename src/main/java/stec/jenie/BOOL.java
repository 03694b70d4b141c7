/*
 * Stores a boolean in a word-sized native buffer as the integer 1 or 0, either in newly allocated
 * memory or in existing memory bound through a pointer.
 */
package stec.jenie;

/**
 *
 * <code>BOOL</code> is the Java representation of the WIN32 BOOL type.
 * <p>
 *
 * <b>Calculation of SizeOf(BOOL):</b>
 * <ul>
 * <span><b>32bit</b></span>
 * <li>4</li>
 * <span><b>64bit</b></span>
 * <li>8</li>
 * </ul>
 *
 */

public class BOOL extends NativeObject implements NativeParameter {
	/**
	 * One native word, so the size follows the 32-bit or 64-bit table in the class comment.
	 */
	public static final int SIZEOF = NativeBuffer.WORD_SIZE;

	public BOOL() throws OutOfMemoryError {
		this(false);
	}

	public BOOL(final boolean _value) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(_value);
	}

	public BOOL(final BOOL _value) throws OutOfMemoryError {
		this(_value.getValue());
	}

	public BOOL(final Pointer _pointer) {
		super(_pointer, SIZEOF);
	}

	public boolean getValue() {
		// Only a stored 1 reads as true; any other value, such as 2, reads as false.
		return native_buffer.getInt() == 1;
	}

	public void setValue(final boolean _value) {
		native_buffer.setInt(_value ? 1 : 0);
	}

	public void setValue(final BOOL _value) {
		setValue(_value.getValue());
	}

	public void setValue(final Pointer _pointer) {
		// Rebinds to the memory at the pointer rather than writing into the current buffer.
		setNativeBuffer(_pointer, SIZEOF);
	}

	public String toString() {
		return String.valueOf(getValue());
	}

	public boolean equals(final Object _object) {
		if (_object instanceof BOOL) {
			return getValue() == ((BOOL)_object).getValue();
		} else
			return false;
	}

	public int hashCode() {
		return getValue() ? 1 : 0;
	}

	public Object clone() throws OutOfMemoryError {
		return new BOOL(this);
	}

}
