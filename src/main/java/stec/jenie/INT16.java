package stec.jenie;

/**
 * The class representing an 16-bit integer.
 */
public class INT16
    extends NativeObject
    implements NativeParameter
{
    public static final int SIZEOF = 2;

    /**
     * Instantiate a 16-bit integer in native memory with 0 as the initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT16()
	throws OutOfMemoryError
    {
	// The cast is required. An int literal is not narrowed to short in a constructor call, so
	// this(0) would match no constructor.
	this((short)0);
    }

    /**
     * Instantiate a 16-bit integer in native memory with <B>value</B> as the initial value.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT16(short value)
	throws OutOfMemoryError
    {
	super(SIZEOF);
	setValue(value);
    }

    /**
     * Instantiate a 16-bit integer in native memory with <B>value</B>.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT16(INT16 value)
	throws OutOfMemoryError
    {
	// value.getValue() runs before the superclass constructor, so a null value throws
	// NullPointerException before any native memory is requested.
	this(value.getValue());
    }

    /**
     * This constructor is for internal use only.
     */
    public INT16(Pointer buffer)
    {
	// Binds to the given memory and writes nothing, so the value is whatever those two bytes
	// already hold.
	super(buffer, SIZEOF);
    }

    /**
     * Get the value of this integer.
     * @return The value of this integer as a "short."
     */
    public short getValue() 
    {
	return native_buffer.getInt16();
    }

    /**
     * Set the value of this integer.
     * @param value The value of this integer.
     */
    public void setValue(short value)
    {
	native_buffer.setInt16(value);
    }

    /**
     * Set the value of this integer.
     * @param value The 16-bit integer whose value is to be set in this object.
     */
    public void setValue(INT16 value)
    {
	setValue(value.getValue());
    }

    /**
     * This method is for internal use only.
     */
    public void setValue(Pointer buffer)
    {
	// Despite the name, this writes no integer; buffer and SIZEOF go to setNativeBuffer.
	setNativeBuffer(buffer, SIZEOF);
    }

    /**
     * Overrides {@link Object#toString}.
     * @return The textual representation of this integer.
     */
    public String toString()
    {
	return String.valueOf(getValue());
    }

    /**
     * Overrides {@link java.lang.Object#equals}.
     * @param object The object to which this object is to be compared.
     * @return <TT>true</TT> if and only if the argument is not null and 
     * is an object of the same type with the same value.
     */
    public boolean equals(Object object)
    {
	if (object instanceof INT16) {
	    return getValue() == ((INT16)object).getValue();
	} else {
	    return false;
	}
    }

    /**
     * Compares this object to the specified object. 
     * @param t The integer to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT>, if this value
     * is less than, equal to, or greater than the argument value.
     */
    public int compareTo(INT16 t)
    {
	short this_value = getValue();
	short that_value = t.getValue();
	// Returns exactly -1, 0 or 1 as documented, rather than the raw difference of the two values.
	return (this_value < that_value ? -1 : (this_value == that_value ? 0 : 1));
    }

    /**
     * Compares this object to the specified object. 
     * @param object The object to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT> if this value
     * is less than, equal to, or greater than the argument value.
     * @exception ClassCastException if the argument is not an <TT>INT16</TT>.
     */
    public int compareTo(Object object) 
	throws ClassCastException
    {
	// A null argument passes the cast and then throws NullPointerException in compareTo(INT16).
	// Any other type throws ClassCastException.
	return compareTo((INT16) object);
    }

    /**
     * Returns a hash code for this object.
     * @see java.lang.Object#hashCode
     * @return The value of this integer as the hash code.
     */
    public int hashCode()
    {
	// The short is sign-extended to int, so -1 hashes to -1 and equal values always give equal
	// codes.
	return getValue();
    }

    /**
     * Overrides {@link java.lang.Object#clone}.
     * @return A new object that is a copy of this object.
     * @exception OutOfMemoryError If there is insufficient
     * memory for the object.
     */
    public Object clone()
	throws OutOfMemoryError
    {
	return new INT16(this);
    }
}
