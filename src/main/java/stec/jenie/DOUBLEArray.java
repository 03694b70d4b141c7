/*
 * Treats a native buffer as a multi-dimensional array of 8-byte double elements. Constructors turn
 * counts into a dimensions array with NativeArray.i2a, then either allocate or bind to memory at a
 * pointer. Each accessor turns its indexes into a byte offset with getOffset and reads or writes a
 * double there. The two- and three-index overloads and the DOUBLE-typed overloads pack or unwrap
 * their arguments and route them to the int[] or single-index forms, so bounds checking and layout
 * are handled in one place.
 */
package stec.jenie;

/**
 *
 * <code>DOUBLEArray</code> is the Java representation of an ARRAY [i..n] OF DOUBLE or STATIC ARRAY OF DOUBLE C structure.
 * <p>
 *
 */

public class DOUBLEArray extends NativeArray {
	public DOUBLEArray(final int _count) throws IllegalArgumentException, OutOfMemoryError {
		// i2a wraps the single count into a one-element dimensions array, the same as passing new
		// int[]{_count}.
		super(NativeArray.i2a(_count), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final int _count1, final int _count2) throws IllegalArgumentException, OutOfMemoryError {
		super(NativeArray.i2a(_count1, _count2), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final int _count1, final int _count2, final int _count3) throws IllegalArgumentException, OutOfMemoryError {
		super(NativeArray.i2a(_count1, _count2, _count3), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final int[] _dimensions) throws IllegalArgumentException, OutOfMemoryError {
		super(_dimensions, DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final DOUBLEArray _value) throws IllegalArgumentException, OutOfMemoryError {
		super(_value);
	}

	public DOUBLEArray(final Pointer _pointer, final int _count) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final Pointer _pointer, final int _count1, final int _count2) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count1, _count2), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final Pointer _pointer, final int _count1, final int _count2, final int _count3) throws IllegalArgumentException {
		super(_pointer, NativeArray.i2a(_count1, _count2, _count3), DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final Pointer _pointer, final int[] _dimensions) throws IllegalArgumentException {
		super(_pointer, _dimensions, DOUBLE.SIZEOF);
	}

	public DOUBLEArray(final Pointer _pointer, final DOUBLEArray _value) throws IllegalArgumentException {
		// Takes only the shape of _value; the elements are whatever already lies at the pointer,
		// and no values are copied from _value.
		super(_pointer, _value.dimensions, DOUBLE.SIZEOF);
	}

	public double getValueAt(final int _index1) throws ArrayIndexOutOfBoundsException {
		// getOffset converts the index to a byte position and checks bounds, declaring
		// ArrayIndexOutOfBoundsException for an index out of range.
		return native_buffer.getDouble(getOffset(_index1));
	}

	public double getValueAt(final int _index1, final int _index2) throws ArrayIndexOutOfBoundsException {
		// Packs the two indexes so the int[] overload and getOffset handle the layout.
		return getValueAt(NativeArray.i2a(_index1, _index2));
	}

	public double getValueAt(final int _index1, final int _index2, final int _index3) throws ArrayIndexOutOfBoundsException {
		return getValueAt(NativeArray.i2a(_index1, _index2, _index3));
	}

	public double getValueAt(final int[] _indexes) throws ArrayIndexOutOfBoundsException {
		return native_buffer.getDouble(getOffset(_indexes));
	}

	public void setValueAt(final int _index1, final double _value) throws ArrayIndexOutOfBoundsException {
		// Writes the raw double, so NaN and infinities are stored as given.
		native_buffer.setDouble(getOffset(_index1), _value);
	}

	public void setValueAt(final int _index1, final int _index2, final double _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2), (_value));
	}

	public void setValueAt(final int _index1, final int _index2, final int _index3, final double _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2, _index3), (_value));
	}

	public void setValueAt(final int[] _indexes, final double _value) throws ArrayIndexOutOfBoundsException {
		native_buffer.setDouble(getOffset(_indexes), _value);
	}

	public void setValueAt(final int _index1, final DOUBLE _value) throws ArrayIndexOutOfBoundsException {
		// Copies the number out of the DOUBLE, so later changes to that DOUBLE do not reach this
		// array.
		setValueAt(_index1, _value.getValue());
	}

	public void setValueAt(final int _index1, final int _index2, final DOUBLE _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2), _value.getValue());
	}

	public void setValueAt(final int _index1, final int _index2, final int _index3, final DOUBLE _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(NativeArray.i2a(_index1, _index2, _index3), _value.getValue());
	}

	public void setValueAt(final int[] _indexes, final DOUBLE _value) throws ArrayIndexOutOfBoundsException {
		setValueAt(_indexes, _value.getValue());
	}

	public boolean equals(final Object _object) {
		// An object that is not a DOUBLEArray is unequal without reaching the base comparison.
		if (_object instanceof DOUBLEArray) {
			return super.equals(_object);
		} else
			return false;
	}

	public Object clone() throws OutOfMemoryError {
		return new DOUBLEArray(this);
	}

}
