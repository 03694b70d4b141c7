package stec.jenie;

/**
 * The class representing an integer whose size is compatible with the
 * native C compiler "long".  (On most 32-bit platforms, the size is 32-bits.)
 */
public class INT
    extends NativeObject
    implements NativeParameter
{
    /**
     * The width follows the platform word, not Java's long. The value travels as a long in Java
     * but is stored in WORD_SIZE bytes.
     */
    public static final int SIZEOF = NativeBuffer.WORD_SIZE;

    /**
     * Instantiate an integer in native memory with 0 as the initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT()
	throws OutOfMemoryError
    {
	this(0L);
    }

    /**
     * Instantiate an integer in native memory with <B>value</B> as the initial value.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT(long value)
	throws OutOfMemoryError
    {
	super(SIZEOF);
	setValue(value);
    }

    /**
     * Instantiate an integer in native memory with <B>value</B> as the initial value.
     * @param value The initial value.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public INT(INT value)
	throws OutOfMemoryError
    {
	// value.getValue() is evaluated before the superclass constructor, so a null value throws
	// NullPointerException before any native memory is requested.
	this(value.getValue());
    }

    /**
     * This constructor is for internal use only.
     */
    public INT(Pointer buffer)
    {
	// Binds to the given memory and writes nothing, unlike the other constructors, so the value is
	// whatever those SIZEOF bytes already hold.
	super(buffer, SIZEOF);
    }

    /**
     * Get the value of this integer.
     * @return The value of this integer as a "long."
     */
    public long getValue() 
    {
	return native_buffer.getInt();
    }

    /**
     * Set the value of this integer.
     * @param value The value of this integer.
     */
    public void setValue(long value)
    {
	native_buffer.setInt(value);
    }

    /**
     * Set the value of this integer.
     * @param value An integer whose value is to be set in this object.
     */
    public void setValue(INT value)
    {
	setValue(value.getValue());
    }

    /**
     * This method is for internal use only.
     */
    public void setValue(Pointer buffer)
    {
	// Despite the name, this writes no integer; buffer and SIZEOF go to setNativeBuffer instead.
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
	if (object instanceof INT) {
	    return getValue() == ((INT)object).getValue();
	} else {
	    return false;
	}
    }

    /**
     * Compares this object to the specified object. 
     * @param t The integer to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT>, if this long value
     * is less than, equal to, or greater than the argument long value.
     */
    public int compareTo(INT t)
    {
	long this_value = getValue();
	long that_value = t.getValue();
	// Uses comparison, not subtraction, because a difference could overflow. For example,
	// Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and would report the wrong sign.
	return (this_value < that_value ? -1 : (this_value == that_value ? 0 : 1));
    }

    /**
     * Compares this object to the specified object. 
     * @param object The object to which to compare.
     * @return <TT>-1</TT>, 0, or <TT>1</TT> if this long value
     * is less than, equal to, or greater than the argument long value.
     * @exception ClassCastException if the argument is not an <TT>INT</TT>.
     */
    public int compareTo(Object object) 
	throws ClassCastException
    {
	// A null argument passes the cast and then throws NullPointerException in compareTo(INT). Any
	// other type throws ClassCastException.
	return compareTo((INT) object);
    }

    /**
     * Returns a hash code for this object.
     * @see java.lang.Object#hashCode
     * @return The bitwise XOR of the high 32 bits and the low 32 bits of
     * the long integer value for this object as the hash code.
     */
    public int hashCode()
    {
	long value = getValue();
	// Same fold as Long.hashCode. 5 hashes to 5, and -1 hashes to 0 because both of its 32-bit
	// halves are all ones.
	return (int)(value ^ (value >>> 32));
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
	return new INT(this);
    }
}
