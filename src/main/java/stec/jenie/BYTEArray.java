/*
 * Gives the byte array type its own name on top of UINT8Array. Each constructor passes its
 * arguments straight to the matching superclass constructor, so layout, bounds and element access
 * all come from UINT8Array.
 */
package stec.jenie;

/**
 * 
 * <code>BYTEArray</code> is the Java representation of an ARRAY [i..n] OF BYTE or STATIC ARRAY OF BYTE C structure.
 * <p>
 * 
 */
public class BYTEArray extends UINT8Array {
	public BYTEArray(final int _count) throws IllegalArgumentException, OutOfMemoryError {
		// The superclass validates the count and declares IllegalArgumentException.
		super(_count);
	}

	public BYTEArray(final int _count1, final int _count2) throws IllegalArgumentException, OutOfMemoryError {
		super(_count1, _count2);
	}

	public BYTEArray(final int _count1, final int _count2, final int _count3) throws IllegalArgumentException, OutOfMemoryError {
		super(_count1, _count2, _count3);
	}

	public BYTEArray(final int[] _dimensions) throws IllegalArgumentException, OutOfMemoryError {
		super(_dimensions);
	}

	public BYTEArray(final BYTEArray _value) throws IllegalArgumentException, OutOfMemoryError {
		super(_value);
	}

	public BYTEArray(final Pointer _pointer, final int _count) throws IllegalArgumentException {
		super(_pointer, _count);
	}

	public BYTEArray(final Pointer _pointer, final int _count1, final int _count2) throws IllegalArgumentException {
		super(_pointer, _count1, _count2);
	}

	public BYTEArray(final Pointer _pointer, final int _count1, final int _count2, final int _count3) throws IllegalArgumentException {
		super(_pointer, _count1, _count2, _count3);
	}

	public BYTEArray(final Pointer _pointer, final int[] _dimensions) throws IllegalArgumentException {
		super(_pointer, _dimensions);
	}

	public BYTEArray(final Pointer _pointer, final BYTEArray _value) throws IllegalArgumentException {
		// Accepts only a BYTEArray as the model whose shape is passed on with the pointer.
		super(_pointer, _value);
	}

	public Object clone() throws OutOfMemoryError {
		// Overridden so that a clone is a BYTEArray and not just the superclass type.
		return new BYTEArray(this);
	}

}
