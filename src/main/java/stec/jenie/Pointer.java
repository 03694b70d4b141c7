package stec.jenie;

/**
 * Provides access to a native pointer. Supports typecasting via the setValue method.
 * 
 * @see     NativeBuffer
 */
public class Pointer extends NativeObject implements NativeParameter {

	/**
	 * Keeps the pointee reachable, so its managed block is not finalized and freed while this
	 * pointer holds its address.
	 */
	private Object object; //holds a reference to the object pointed to by this pointer
	
	/* The size of a pointer on the current platform, as reported by the native library. */
	public final static int SIZEOF = NativeBuffer.WORD_SIZE;
	
	/** 
	 * Create a new Pointer initialized to NULL.  
	 * 
	 * @see     #setValue(long)
	 */
	public Pointer() throws OutOfMemoryError {
		// The cast selects the NativeObject overload, and null stores address 0.
		this((NativeObject)null);
	}
	
	/** 
	 * Create a new Pointer pointing to the specified data block.  
	 * 
	 * @see     #setValue(long)
	 */
	public Pointer(long pointer) throws OutOfMemoryError {
		// Allocates a word-sized block, in which setValue stores the given address.
		super(SIZEOF);
		setValue(pointer);
	}
	
	/** 
	 * Create a new Pointer pointing to the specified data block with a size in bytes as specified by size.  
	 * 
	 * @see     #setValue(long)
	 */
	public Pointer(long pointer, int size) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(pointer, size);
	}

	/** 
	 * Create a new Pointer pointing to the specified NativeObject.  
	 * 
	 * @see     #setValue(NativeObject)
	 */
	public Pointer(NativeObject object) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(object); 
	}

	/** 
	 * Create a new Pointer pointing to the specified callback.  
	 * 
	 * @see     #setValue(Callback)
	 */
	public Pointer(Callback callback) throws OutOfMemoryError {
		super(SIZEOF);
		setValue(callback); 
	}
	
	/**
	 * Get the address held by this pointer.
	 * 
	 * @return  The address of the object pointed to by this Pointer
	 */
	public long getValue() {
		return native_buffer.getPointer();
	}
	
	/**
	 * Set the value of this Pointer to the address of the specified NativeObject.
	 */
	public void setValue(NativeObject object) {
		// The reference is stored even when null, which clears any earlier pointee.
		this.object = object;
		if(object == null)
			native_buffer.setPointer(0);
		else 
			native_buffer.setPointer(object.getNativeAddress());
	}
	
	/**
	 * Set the value of this Pointer to the address of the specified Callback.
	 */
	public void setValue(Callback callback) {
		object = callback;
		if(callback == null)
			native_buffer.setPointer(0);
		else 
			native_buffer.setPointer(callback.handle);
	}
	
	/**
	 * Analogous to C's casting functionality. Allows a Pointer to be initialized with an absolute address.
	 */
	public void setValue(long pointer) {
		object = null;
		native_buffer.setPointer(pointer);
	}

	/**
	 * Allows a Pointer to be initialized with an absolute address, 
	 * and the size of the data block pointed to.
	 */
	public void setValue(long pointer, int size) {
		setValue(pointer);
	}
	
	public String toString() {
		return String.valueOf(getValue());
	}

	public boolean equals(Object object) {
		// Compares addresses only, matching hashCode.
		if(object instanceof Pointer)
			return getValue() == ((Pointer)object).getValue();
		return false;
	}
	
	public int hashCode() {
		long value = getValue();
		return (int)(value ^ (value >>> 32));
	}

	/**
	 * returns a new Pointer that holds the same address as this one.
	 */
	public Object clone() throws OutOfMemoryError {
		Pointer pointer = new Pointer();
		// Only the address is copied. The pointee reference is not, so the clone does not keep
		// that object reachable.
		pointer.native_buffer.setPointer(getValue());
		return pointer;
	}

	/**
	 * returns true if the address held by this pointer is 0.
	 */
	public boolean isNull() {
		// Reads the stored address, unlike NativeBuffer.isNull, which tests the handle.
		return getValue() == 0;
	}

}
