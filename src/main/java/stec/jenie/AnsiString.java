/*
 * Holds a string in a native byte buffer and converts between it and Java strings through the
 * buffer's ANSI string accessors. Allocating constructors size the buffer as the content byte
 * length plus one extra byte, then write the value. Pointer constructors bind to existing memory
 * instead, with -1 leaving the size open. Equality, comparison and cloning work on the decoded
 * Java string from getValue, while hashCode reads the raw bytes.
 */
package stec.jenie;

/**
 *
 * <code>AnsiString</code> is the Java representation of a native ANSI string.
 * <p>
 *
 */
public class AnsiString extends NativeObject {
	public AnsiString() throws OutOfMemoryError {
		// The default capacity is 128 content bytes; the size constructor adds the extra byte,
		// giving a 129-byte buffer.
		this(128);
		setValue("");
	}

	public AnsiString(final int _size) throws IllegalArgumentException, OutOfMemoryError {
		super(_size + 1);
		setValue("");
	}

	public AnsiString(final String _value) throws OutOfMemoryError {
		// Sizes by the encoded byte count under the platform default charset, not the char count,
		// so a character that encodes to two bytes takes two bytes plus the extra one.
		super(_value.getBytes().length + 1);
		setValue(_value);
	}

	public AnsiString(final byte[] _value) throws OutOfMemoryError {
		this(_value, 0, _value.length);
	}

	public AnsiString(final byte[] _value, final int _offset, final int _length) throws OutOfMemoryError {
		super(_length + 1);
		setValue(_value, _offset, _length);
	}

	public AnsiString(final AnsiString _value) throws OutOfMemoryError {
		this(_value.getValue());
	}

	public AnsiString(final Pointer _pointer) {
		this(_pointer, -1);
	}

	public AnsiString(final Pointer _pointer, final int _size) {
		// -1 passes through unchanged so the size stays open; any other size gets the same +1 as
		// the allocating constructors, e.g. 10 becomes 11.
		super(_pointer, _size == -1 ? -1 : _size + 1);
		alignment = 1;
	}

	public int length() {
		return native_buffer.getAnsiStringLength();
	}

	public String getValue() {
		return native_buffer.getAnsiString();
	}

	public void setValue(final String _value) throws IndexOutOfBoundsException {
		// Encodes with the platform default charset; the method declares IndexOutOfBoundsException
		// for a value that cannot be written into the buffer.
		setValue(_value.getBytes());
	}

	public void setValue(final byte[] _value) throws IndexOutOfBoundsException {
		setValue(_value, 0, _value.length);
	}

	public void setValue(final byte[] _value, final int _offset, final int _length) throws IndexOutOfBoundsException {
		native_buffer.setAnsiString(_value, _offset, _length);
	}

	public void setValue(final AnsiString _value) throws IndexOutOfBoundsException {
		setValue(_value.getValue());
	}

	public void setValue(final Pointer _pointer) {
		setValue(_pointer, -1);
	}

	public void setValue(final Pointer _pointer, final int _size) {
		// Rebinds this object to other memory instead of copying into the current buffer, with the
		// same -1 / +1 size rule as the pointer constructor.
		setNativeBuffer(_pointer, _size == -1 ? -1 : _size + 1);
	}

	public String toString() {
		return String.valueOf(getValue());
	}

	public boolean equals(final Object _object) {
		if (_object instanceof AnsiString) {
			return getValue().equals(((AnsiString)_object).getValue());
		} else
			return false;
	}

	public boolean equalsIgnoreCase(final AnsiString _value) {
		return getValue().equalsIgnoreCase(_value.getValue());
	}

	public int compareTo(final Object _object) throws ClassCastException {
		return compareTo((AnsiString)_object);
	}

	public int compareTo(final AnsiString _value) {
		return getValue().compareTo(_value.getValue());
	}

	public int compareToIgnoreCase(final AnsiString _value) {
		return getValue().compareToIgnoreCase(_value.getValue());
	}

	public Object clone() throws OutOfMemoryError {
		return new AnsiString(this);
	}

	public int hashCode() {
		int i, hashcode = 0;
		int len = length();

		for (i=0; i<len; i++) {
			// Folds the first length() signed bytes with multiplier 31; e.g. bytes 65 and 66 give
			// 65*31 + 66 = 2081.
			hashcode = hashcode*31 + native_buffer.getInt8(i);
		}

		return hashcode;
	}

}
