package stec.jenie;

/**
* This class maps the native C datatype: uint32_t to a JENIE class.
*/
public class UINT32 extends NativeObject implements NativeParameter
{
    /** The size, in bytes, required by this class */
    public static final int SIZEOF = 4;
    
    /**
    * Default constructor uses a 0 value.
    * This constructor will allocate the necessary memory.
    */
    public UINT32 () throws OutOfMemoryError { this (0L); }
    
    /**
    * Constructor uses a long integer value input.
    * This constructor will allocate the necessary memory.
    */
    public UINT32 (long value) throws OutOfMemoryError {
        // Memory is reserved first and the value written second, because setValue writes into
        // native_buffer and needs it in place. Reversing the two steps would write to a buffer
        // that does not exist yet. The value is masked to 32 bits on store, so new
        // UINT32(0x100000001L) holds 1, and new UINT32(-1L) holds 4294967295.
        super (UINT32.SIZEOF); setValue(value);
    }

    /**
    * Constructor uses an UINT32 value input.
    * This constructor will allocate the necessary memory.
    */
    public UINT32 (UINT32 value) throws OutOfMemoryError {
        // The value is read from the source and written into newly reserved memory. The copy never
        // shares a buffer with the source, unlike the Pointer constructor.
        this (value.getValue());
    }
    
    /**
    * Create a UINT32 which shares native memory with a Pointer.
    */
    public UINT32 (Pointer pointer) {
        // No new memory is reserved: this object reads and writes the Pointer's native memory
        // directly. Writes through either object are seen by the other.
        super (pointer, UINT32.SIZEOF);
    }

    // ------------------------------------------------------------------------
    /**
    * @return long the value of this parameter.
    */
    public long getValue () {
        // The native four bytes are read as a signed Java int, then widened and masked to undo
        // sign extension. The long result always lies in 0..4294967295. For example, stored bits
        // 0xFFFFFFFF read as int -1 and come back as 4294967295L.
        return (native_buffer.getInt32 () & 0xffffffffL);
    }
    
    /**
    * Set the value of this parameter.
    * @param value  long the new value of this parameter.
    */
    public void setValue (long value) {
        // Only the low 32 bits of the long are kept. Values above 4294967295 or below 0 wrap
        // silently, with no exception: 4294967296L stores 0, and -1L stores 0xFFFFFFFF.
        native_buffer.setInt32 ((int) (value & 0xffffffffL));
    }

    /**
    * Set the value of this parameter.
    * @param value  UINT32 the new value of this parameter.
    */
    public void setValue (UINT32 value) {
        setValue (value.getValue());
    }
    
    /**
    * Share the native memory of the given Pointer.
    */
    public void setValue (Pointer ptr) {
        // After this call the object refers to the Pointer's memory instead of copying a value out
        // of it. Later writes through either object affect the same bytes.
        setNativeBuffer (ptr, UINT32.SIZEOF);
    }

    // ========================================================================
    // Methods inherited from java.lang.Object
    
    /**
    * Convert this UINT32 into a string.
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
        // Equality is decided by the stored 32-bit value only. Two UINT32 objects over different
        // buffers are equal when the bits match. Null and other types fall to false.
        if (obj instanceof UINT32) {
           // Both sides are already masked to 0..4294967295, so comparing the longs is a true
           // unsigned comparison.
           return (getValue() == ((UINT32) obj).getValue());
        } else {
           // Null and any non-UINT32 object, including wrappers of other widths, are never equal.
           return (false);
        }
    }

    /**
    * Create a hash code for this object.
    *
    * @return Hash code for this object.
    */
    public int hashCode() {
        // Narrowing to int keeps the low 32 bits, which are the whole value. Equal values
        // therefore always give equal hash codes, matching equals. Values above 2147483647 hash to
        // negative ints, for example 4294967295 hashes to -1.
        return (int) getValue();
    }

    /**
    * Creates a copy of this object.
    *
    * @return Object The Object returned will really be an UINT32, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
        // A new native buffer is reserved, so the clone never shares memory, even when this object
        // was built on a Pointer.
        return new UINT32 (this);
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
    public int compareTo (UINT32 obj) {
        // Both values come from getValue and are already in 0..4294967295. Comparing them as
        // signed longs therefore orders them as unsigned 32-bit numbers, so 0xFFFFFFFF sorts above
        // 1.
        long v1 = getValue();
        long v2 = obj.getValue();
        // The result is only ever -1, 0 or 1. Subtraction is avoided, so no difference can
        // overflow.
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
    * @exception ClassCastException is not comparable to UINT32.
    */
    public int compareTo (Object obj) throws ClassCastException {
        // Anything that is not a UINT32 throws ClassCastException. A null argument casts fine and
        // then fails with a NullPointerException inside compareTo(UINT32).
        return (compareTo ((UINT32) obj));
    }

}
