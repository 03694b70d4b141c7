/*
 * Gives the char array type its own name on top of INT8Array. Each constructor passes its
 * arguments straight to the matching superclass constructor, so layout, bounds and element access
 * all come from INT8Array.
 */
package stec.jenie;

/**
 * 
 * <code>CHARArray</code> is the Java representation of an ARRAY [i..n] OF CHAR or STATIC ARRAY OF CHAR C structure.
 * <p>
 * 
 */
public class CHARArray extends INT8Array {
	public CHARArray(final int _count) throws IllegalArgumentException, OutOfMemoryError {
		// The superclass validates the count and declares IllegalArgumentException.
		super(_count);
	}

	public CHARArray(final int _count1, final int _count2) throws IllegalArgumentException, OutOfMemoryError {
		super(_count1, _count2);
	}

	public CHARArray(final int _count1, final int _count2, final int _count3) throws IllegalArgumentException, OutOfMemoryError {
		super(_count1, _count2, _count3);
	}

	public CHARArray(final int[] _dimensions) throws IllegalArgumentException, OutOfMemoryError {
		super(_dimensions);
	}

	public CHARArray(final CHARArray _value) throws IllegalArgumentException, OutOfMemoryError {
		super(_value);
	}

	public CHARArray(final Pointer _pointer, final int _count) throws IllegalArgumentException {
		super(_pointer, _count);
	}

	public CHARArray(final Pointer _pointer, final int _count1, final int _count2) throws IllegalArgumentException {
		super(_pointer, _count1, _count2);
	}

	public CHARArray(final Pointer _pointer, final int _count1, final int _count2, final int _count3) throws IllegalArgumentException {
		super(_pointer, _count1, _count2, _count3);
	}

	public CHARArray(final Pointer _pointer, final int[] _dimensions) throws IllegalArgumentException {
		super(_pointer, _dimensions);
	}

	public CHARArray(final Pointer _pointer, final CHARArray _value) throws IllegalArgumentException {
		// Accepts only a CHARArray as the model whose shape is passed on with the pointer.
		super(_pointer, _value);
	}

	public Object clone() throws OutOfMemoryError {
		// Overridden so that a clone is a CHARArray and not just the superclass type.
		return new CHARArray(this);
	}

}
