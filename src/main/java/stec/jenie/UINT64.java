package stec.jenie;

/**
* This class maps the native C datatype: uint64_t to a JENIE class.
* The value is held in a signed Java long, so values above the range of a
* Java long are read back as negative numbers, and toString displays the
* value as a signed long.
*/
public class UINT64 extends NativeObject implements NativeParameter
{
    /** The size, in bytes, required by this class */
    public static final int SIZEOF = 8;
    
    /**
    * Constructor uses a 0 value.
    * This constructor will allocate the necessary memory.
    */
    public UINT64 () throws OutOfMemoryError { this (0L); }
    
    /**
    * Constructor uses a long value.
    * This constructor will allocate the necessary memory.
    */
    public UINT64 (long value) throws OutOfMemoryError {
        // The buffer must exist before setValue writes into it, so the order of these two steps
        // matters. All 64 bits are stored as given, with no masking.
        super (UINT64.SIZEOF); setValue (value);
    }

    /**
    * Constructor uses a UINT64 value as input.
    * This constructor will allocate the necessary memory.
    */
    public UINT64 (UINT64 value) throws OutOfMemoryError {
        // The copy has its own newly reserved buffer holding the same 64-bit pattern. It never
        // shares memory with the source.
        this (value.getValue());
    }
    
    /**
    * Create a UINT64 which shares native memory with a Pointer.
    */
    public UINT64 (Pointer pointer) {
        // This object is a view on the Pointer's memory: no memory is reserved and no value is
        // copied.
        super (pointer, UINT64.SIZEOF);
    }

    // ------------------------------------------------------------------------
    /**
    * @return long the value of this parameter.
    */
    public long getValue() {
        // The raw signed long is returned with no unsigned conversion. Bit patterns at or above
        // 2^63 therefore read as negative; for example all bits set reads as -1.
        return (native_buffer.getInt64());
    }
    
    /**
    * Set the value of this parameter.
    * @param value  long the new value of this parameter.
    */
    public void setValue (long value) {
        // The long is written bit for bit, so a negative long stands for the matching unsigned
        // value at or above 2^63.
        native_buffer.setInt64 (value);
    }

    /**
    * Set the value of this parameter.
    * @param value  UINT64 the new value of this parameter.
    */
    public void setValue (UINT64 value) {
        setValue (value.getValue());
    }
    
    /**
    * Share the native memory of the given Pointer.
    */
    public void setValue (Pointer ptr) {
        // The object is rebound to the Pointer's memory. From then on, reads and writes go to
        // those shared bytes.
        setNativeBuffer (ptr, UINT64.SIZEOF);
    }

    // ========================================================================
    // ========================================================================
    // ========================================================================
    
    /**
    * Convert this UINT64 into a string.
    *
    * @return A printable version of this class.
    */
    public String toString() { return (String.valueOf (getValue())); }
    
    /**
    * Compare this object against the specified object.
    * The result is <code>true</code> if the objects are the same.
    *
    * @param obj - the object to compare against.
    * @returns <code>true</code> if the objects are equal,
    *          <code>false</code> if not.
    */
    public boolean equals (Object obj) {
        // Equality compares the raw 64-bit patterns. The signed read does not change the result,
        // because equal bits give equal longs.
        if (obj instanceof UINT64) {
           // Two UINT64 objects over different buffers are equal whenever their bits match.
           return (getValue() == ((UINT64) obj).getValue());
        } else {
           // Null and any type other than UINT64 are never equal.
           return (false);
        }
    }

    /**
    * Create a hash code for this object.
    *
    * @return Hash code for this object.
    */
    public int hashCode() {
        // The value is read once, so both halves of the hash come from the same snapshot of the
        // buffer.
        long value = getValue();
        // The high and low 32-bit halves are folded together, the same scheme Long.hashCode uses.
        // This keeps the hash consistent with equals. For example, the value 0x100000001 hashes to
        // 1 ^ 1 = 0.
        return (int) (value ^ (value >>> 32));
    }

    /**
    * Creates a copy of this object. The clone will contain a NEW memory
    * object within it, a copy of the one associated with the original.
    *
    * @return Object The Object returned will really be an UINT64, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
        // The clone gets a new buffer with the same bits, so it never shares memory with this
        // object.
        return new UINT64 (this);
    }

    // ------------------------------------------------------------------------
    // Comparison methods
    
    /**
    * Compares this object against the specified object.
    * The result is a negative integer if this object is less than the object,
    * zero if this object is equal to the specified object, and a positive
    * integer if this object is greater than the specified object.
    *
    * @param obj the object to compare with.
    * @returns the result of the comparison.
    */
    public int compareTo (UINT64 obj) {
        // The values are compared as signed longs, not as unsigned 64-bit numbers. Any value at or
        // above 2^63 reads as negative and sorts below small positive values; for example all bits
        // set compares less than 1. Values below 2^63 order correctly.
        long v1 = getValue();
        long v2 = obj.getValue();
        // The result is only ever -1, 0 or 1, so there is no risk of overflow from subtraction.
        return ((v1 < v2 ? -1 : (v1 == v2 ?  0 : 1)));
    }
    
    /**
    * Compares this object against the specified object.
    * The result is a negative integer if this object is less than the object,
    * zero if this object is equal to the specified object, and a positive
    * integer if this object is greater than the specified object.
    *
    * @param obj the object to compare with.
    * @returns the result of the comparison.
    * @exception ClassCastException is not comparable to UINT64.
    */
    public int compareTo (Object obj) throws ClassCastException {
        // A non-UINT64 argument throws ClassCastException. A null argument ends in a
        // NullPointerException inside compareTo(UINT64).
        return (compareTo ((UINT64) obj));
    }

}
