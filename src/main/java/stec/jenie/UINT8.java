package stec.jenie;

/**
* This class maps the native C datatype: uint8_t to a JENIE class.
*/
public class UINT8 extends NativeObject implements NativeParameter
{
    /** The size, in bytes, required by this class */
    public static final int SIZEOF = 1;
    
    /**
    * Constructor uses a 0 value.
    * This constructor will allocate the necessary memory.
    */
    public UINT8 () throws OutOfMemoryError { this ((short) 0); }
    
    /**
    * Constructor uses a short value.
    * This constructor will allocate the necessary memory.
    */
    public UINT8 (short value) throws OutOfMemoryError {
        // The one-byte buffer is reserved before setValue writes into it. Only the low 8 bits of
        // the short are kept, so 256 stores 0 and -1 stores 255.
        super (UINT8.SIZEOF); setValue(value);
    }

    /**
    * Constructor uses a UINT8 value.
    * This constructor will allocate the necessary memory.
    */
    public UINT8 (UINT8 value) throws OutOfMemoryError {
        // The source value, already in 0..255, is written into newly reserved memory. The copy
        // never shares the source's buffer.
        this (value.getValue());
    }
    
    /**
    * Create a UINT8 which shares native memory with a Pointer.
    */
    public UINT8 (Pointer pointer) {
        // This object becomes a view on the Pointer's memory: no memory is reserved and no value
        // is copied.
        super (pointer, UINT8.SIZEOF);
    }

    // ------------------------------------------------------------------------
    /**
    * @return short the value of this parameter.
    */
    public short getValue() {
        // The byte is read signed and masked, so the short returned always lies in 0..255. For
        // example, the bits 0xFF come back as 255, not -1.
        return ((short) (native_buffer.getInt8 () & 0xff));
    }
    
    /**
    * Set the value of this parameter.
    * @param value  short the new value of this parameter.
    */
    public void setValue (short value) {
        // The short is masked to its low byte, so values outside 0..255 wrap silently: 300 stores
        // 44.
        native_buffer.setInt8 ((byte) (value & 0xff));
    }

    /**
    * Set the value of this parameter.
    * @param value  UINT8 the new value of this parameter.
    */
    public void setValue (UINT8 value) {
        setValue (value.getValue());
    }
    
    /**
    * Share the native memory of the given Pointer.
    */
    public void setValue (Pointer ptr) {
        // The object is rebound to the Pointer's memory, so later reads and writes go to those
        // shared bytes.
        setNativeBuffer (ptr, UINT8.SIZEOF);
    }

    // ========================================================================
    
    /**
    * Convert this UINT8 into a string.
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
        // Equality compares the 0..255 values, whichever buffer holds them. Null and other types
        // fall to false.
        if (obj instanceof UINT8) {
           // Both sides are masked to 0..255, so the comparison is a true unsigned comparison.
           return (getValue() == ((UINT8) obj).getValue());
        } else {
           // Null and any type other than UINT8 are never equal.
           return (false);
        }
    }

    /**
    * Create a hash code for this object.
    *
    * @return Hash code for this object.
    */
    public int hashCode() { return (getValue()); }

    /**
    * Creates a copy of this object. The clone will contain a NEW memory
    * object within it, a copy of the one associated with the original.
    *
    * @return Object The Object returned will really be an UINT8, it is
    * returned as an Object type so the correctly derived class object will
    * also be created.
    * @exception OutOfMemoryError if there is no memory to create this object.
    */
    public Object clone () throws OutOfMemoryError {
        // The clone reserves its own byte, so it never shares memory with this object, even when
        // this object was built on a Pointer.
        return new UINT8 (this);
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
    public int compareTo (UINT8 obj) {
        // Both values come from getValue and lie in 0..255, so comparing them as shorts orders
        // them as unsigned bytes: 0xFF sorts above 1.
        short v1 = getValue();
        short v2 = obj.getValue();
        // The result is only ever -1, 0 or 1.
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
    * @exception ClassCastException is not comparable to UINT8.
    */
    public int compareTo (Object obj) throws ClassCastException {
        // A non-UINT8 argument throws ClassCastException. A null argument ends in a
        // NullPointerException inside compareTo(UINT8).
        return (compareTo ((UINT8) obj));
    }

}
