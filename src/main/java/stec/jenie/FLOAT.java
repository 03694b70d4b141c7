/*
 * Holds a float in a 4-byte native buffer, either allocated or bound through a pointer, and
 * compares and hashes the value read from that buffer each time.
 */
package stec.jenie;

/**
 *
 * <code>FLOAT</code> is the Java representation of the WIN32 FLOAT type.
 * <p>
 *
 * <b>Calculation of SizeOf(FLOAT):</b>
 * <ul>
 * <li>4</li>
 * </ul>
 *
 */

public class FLOAT extends NativeObject implements NativeParameter {
	public static final int SIZEOF = 4;

	public FLOAT() throws OutOfMemoryError {
		this((float)0.0);
	}

	public FLOAT(final float _value) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(_value);
	}

	public FLOAT(final FLOAT _value) throws OutOfMemoryError {
		this(_value.getValue());
	}

	public FLOAT(final Pointer _pointer) {
		super(_pointer, SIZEOF);
	}

	public float getValue() {
		return native_buffer.getFloat();
	}

	public void setValue(final float _value) {
		native_buffer.setFloat(_value);
	}

	public void setValue(final FLOAT _value) {
		setValue(_value.getValue());
	}

	public void setValue(final Pointer _pointer) {
		setNativeBuffer(_pointer, SIZEOF);
	}

	public String toString() {
		return String.valueOf(getValue());
	}

	public boolean equals(final Object _object) {
		if (_object instanceof FLOAT) {
			// Uses primitive ==, so two NaN values are unequal and 0.0f equals -0.0f.
			return getValue() == ((FLOAT)_object).getValue();
		} else
			return false;
	}

	public int compareTo(final FLOAT _number) {
		final float i1 = getValue();
		final float i2 = _number.getValue();

		// NaN is neither less than nor equal to anything, so a NaN on either side yields 1.
		return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
	}

	public int compareTo(final Object _object) throws ClassCastException {
		return compareTo((FLOAT)_object);
	}

	public int hashCode() {
		// Truncates toward zero, so 2.9f and 2.1f both hash to 2; equal values always truncate
		// alike, which keeps this consistent with equals.
		return (int)getValue();
	}

	public Object clone() throws OutOfMemoryError {
		return new FLOAT(this);
	}

}
