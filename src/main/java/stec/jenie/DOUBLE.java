/*
 * Holds a double in an 8-byte native buffer, either allocated or bound through a pointer, and
 * compares and hashes the value read from that buffer each time.
 */
package stec.jenie;

/**
 *
 * <code>DOUBLE</code> is the Java representation of the WIN32 DOUBLE type.
 * <p>
 *
 * <b>Calculation of SizeOf(DOUBLE):</b>
 * <ul>
 * <li>8</li>
 * </ul>
 *
 */

public class DOUBLE extends NativeObject implements NativeParameter {
	public static final int SIZEOF = 8;

	public DOUBLE() throws OutOfMemoryError {
		this(0.0);
	}

	public DOUBLE(final double _value) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(_value);
	}

	public DOUBLE(final DOUBLE _value) throws OutOfMemoryError {
		this(_value.getValue());
	}

	public DOUBLE(final Pointer _pointer) {
		super(_pointer, SIZEOF);
	}

	public double getValue() {
		return native_buffer.getDouble();
	}

	public void setValue(final double _value) {
		native_buffer.setDouble(_value);
	}

	public void setValue(final DOUBLE _value) {
		setValue(_value.getValue());
	}

	public void setValue(final Pointer _pointer) {
		setNativeBuffer(_pointer, SIZEOF);
	}

	public String toString() {
		return String.valueOf(getValue());
	}

	public boolean equals(final Object _object) {
		if (_object instanceof DOUBLE) {
			// Uses primitive ==, so two NaN values are unequal and 0.0 equals -0.0.
			return getValue() == ((DOUBLE)_object).getValue();
		} else
			return false;
	}

	public int compareTo(final DOUBLE _number) {
		final double i1 = getValue();
		final double i2 = _number.getValue();

		// NaN is neither less than nor equal to anything, so a NaN on either side yields 1.
		return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
	}

	public int compareTo(final Object _object) throws ClassCastException {
		return compareTo((DOUBLE)_object);
	}

	public int hashCode() {
		// Truncates toward zero, so 2.9 and 2.1 both hash to 2; equal values always truncate
		// alike, which keeps this consistent with equals.
		return (int)getValue();
	}

	public Object clone() throws OutOfMemoryError {
		return new DOUBLE(this);
	}

}
