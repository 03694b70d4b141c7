/*
 * Treats a native buffer as a multi-dimensional array of BOOL.SIZEOF-byte elements that hold 1 or
 * 0. Constructors turn counts into a dimensions array with NativeArray.i2a, then either allocate
 * or bind to memory at a pointer. Each accessor turns its indexes into a byte offset with
 * getOffset and reads or writes an integer there. The two- and three-index overloads and the
 * BOOL-typed overloads pack their arguments and route them to the int[] or single-index forms, so
 * bounds and layout are handled in one place.
 */
package stec.jenie;

/**
 *
 * <code>BOOLArray</code> is the Java representation of an ARRAY [i..n] OF BOOL or STATIC ARRAY OF BOOL C structure.
 * <p>
 *
 */
public class BOOLArray extends NativeArray {
	public BOOLArray(final int _count) throws IllegalArgumentException, OutOfMemoryError {
		// i2a wraps the single count into a one-element dimensions array, so this is the same as
		// passing new int[]{_count}.
		super(NativeArray.i2a(_count), BOOL.SIZEOF);
	}

	public BOOLArray(final int _count1, final int _count2) throws IllegalArgumentException, OutOfMemoryError {
		super(NativeArray.i2a(_count1, _count2), BOOL.SIZEOF);
	}

	public BOOLArray(final int _count1, final int _count2, final int _count3) throws IllegalArgumentException, OutOfMemoryError {
		super(NativeArray.i2a(_count1, _count2, _count3), BOOL.SIZEOF);
	}

	public BOOLArray(final int[] _dimensions) throws IllegalArgumentException, OutOfMemoryError {
		super(_dimensions, BOOL.SIZEOF);
	}

	public BOOLArray(final BOOLArray _value) throws IllegalArgumentException, OutOfMemoryError {
		super(_value);
	}

	public BOOLArray(final Pointer _pointer, final int _count) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count), BOOL.SIZEOF);
	}

	public BOOLArray(final Pointer _pointer, final int _count1, final int _count2) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count1, _count2), BOOL.SIZEOF);
	}

	public BOOLArray(final Pointer _pointer, final int _count1, final int _count2, final int _count3) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count1, _count2, _count3), BOOL.SIZEOF);
	}

	public BOOLArray(final Pointer _pointer, final int[] _dimensions) throws IllegalArgumentException {
		super(_pointer, _dimensions, BOOL.SIZEOF);
	}

	public BOOLArray(final Pointer _pointer, final BOOLArray _value) throws IllegalArgumentException {
		// Takes only the shape of _value; the element values are whatever already lies at the
		// pointer, and nothing is copied from _value.
		super(_pointer, _value.dimensions, BOOL.SIZEOF);
	}

	public boolean getValueAt(final int _index1) throws ArrayIndexOutOfBoundsException {
		// Follows the BOOL rule: only a stored 1 reads as true.
		return native_buffer.getInt(getOffset(_index1)) == 1;
	}

	public boolean getValueAt(final int _index1, final int _index2) throws ArrayIndexOutOfBoundsException {
		// Packs the indexes so getOffset checks bounds and computes the offset; the method
		// declares ArrayIndexOutOfBoundsException for an index out of range.
		return getValueAt(NativeArray.i2a(_index1, _index2));
	}

	public boolean getValueAt(final int _index1, final int _index2, final int _index3) throws ArrayIndexOutOfBoundsException {
		return getValueAt(NativeArray.i2a(_index1, _index2, _index3));
	}

	public boolean getValueAt(final int[] _indexes) throws ArrayIndexOutOfBoundsException {
		return native_buffer.getInt(getOffset(_indexes)) == 1;
	}

	public void setValueAt(final int _index1, final boolean _value) throws ArrayIndexOutOfBoundsException {
		// Encodes true as 1 and false as 0, the same encoding getValueAt tests.
		native_buffer.setInt(getOffset(_index1), _value ? 1 : 0);
	}

	public void setValueAt(final int _index1, final int _index2, final boolean _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2), (_value));
	}

	public void setValueAt(final int _index1, final int _index2, final int _index3, final boolean _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2, _index3), (_value));
	}

	public void setValueAt(final int[] _indexes, final boolean _value) throws ArrayIndexOutOfBoundsException {
		native_buffer.setInt(getOffset(_indexes), _value ? 1 : 0);
	}

	public void setValueAt(final int _index1, final BOOL _value) throws ArrayIndexOutOfBoundsException {
		// Copies the boolean out of the BOOL, so later changes to that BOOL do not reach this
		// array.
		setValueAt(_index1, _value.getValue());
	}

	public void setValueAt(final int _index1, final int _index2, final BOOL _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2), _value.getValue());
	}

	public void setValueAt(final int _index1, final int _index2, final int _index3, final BOOL _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2, _index3), _value.getValue());
	}

	public void setValueAt(final int[] _indexes, final BOOL _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(_indexes, _value.getValue());
	}

	public boolean equals(final Object _object) {
		// An object that is not a BOOLArray is unequal without reaching the base comparison.
		if (_object instanceof BOOLArray) {
			return super.equals(_object);
		} else
			return false;
	}

	public Object clone() throws OutOfMemoryError {
		return new BOOLArray(this);
	}

}
