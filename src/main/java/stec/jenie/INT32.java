package stec.jenie;

/**
 * The class representing an 32-bit integer.
 */
public class INT32
    extends NativeObject
    implements NativeParameter
{
    public static final int SIZEOF = 4;

    /**
     * Instantiate a 32-bit integer in native memory with 0 as the initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32()
	throws OutOfMemoryError
    {
	// An int literal suffices here because it matches INT32(int) exactly.
	this(0);
    }

    /**
     * Instantiate a 32-bit integer in native memory with <B>value</B> as the initial value.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32(int value)
	throws OutOfMemoryError
    {
	super(SIZEOF);
	setValue(value);
    }

    /**
     * Instantiate a 32-bit integer in native memory with <B>value</B> as the initial value.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT32(INT32 value)
	throws OutOfMemoryError
    {
	// value.getValue() runs before the superclass constructor, so a null value throws
	// NullPointerException before any native memory is requested.
	this(value.getValue());
    }

    /**
     * This constructor is for internal use only.
     */
    public INT32(Pointer buffer)
    {
	// Binds to the given memory and writes nothing, so the value is whatever those four bytes
	// already hold.
	super(buffer, SIZEOF);
    }

    /**
     * Get the value of this integer.
     * @return The value of this integer as a "int."
     */
    public int getValue() 
    {
	return native_buffer.getInt32();
    }

    /**
     * Set the value of this integer.
     * @param value The value of this integer.
     */
    public void setValue(int value)
    {
	native_buffer.setInt32(value);
    }

    /**
     * Set the value of this integer.
     * @param value An integer whose value is to be set in this object.
     */
    public void setValue(INT32 value)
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
	if (object instanceof INT32) {
	    return getValue() == ((INT32)object).getValue();
	} else {
	    return false;
	}
    }

    /**
     * Compares this object to the specified object. 
     * @param t The integer to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT>, if this int value
     * is less than, equal to, or greater than the argument int value.
     */
    public int compareTo(INT32 t)
    {
	int this_value = getValue();
	int that_value = t.getValue();
	// Uses comparison, not subtraction, because a difference could overflow. For example,
	// Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE and would report the wrong sign.
	return (this_value < that_value ? -1 : (this_value == that_value ? 0 : 1));
    }

    /**
     * Compares this object to the specified object. 
     * @param object The object to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT> if this int value
     * is less than, equal to, or greater than the argument int value.
     * @exception ClassCastException if the argument is not an <TT>INT32</TT>.
     */
    public int compareTo(Object object) 
	throws ClassCastException
    {
	// A null argument passes the cast and then throws NullPointerException in compareTo(INT32).
	// Any other type throws ClassCastException.
	return compareTo((INT32) object);
    }

    /**
     * Returns a hash code for this object.
     * @see java.lang.Object#hashCode
     * @return The value of this integer as the hash code.
     */
    public int hashCode()
    {
	// Same as Integer.hashCode: the value itself, so equal values always give equal codes.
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
	return new INT32(this);
    }
}
