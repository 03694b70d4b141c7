/*
 * Wraps one block of native memory, addressed by a long handle, and reads or writes typed values,
 * Java arrays and zero-terminated strings at byte offsets through static native methods. A buffer
 * either allocates its own block through resize, which marks it managed so that free releases it,
 * or wraps an existing address with a given size or -1 for unknown. Every public accessor first
 * runs a check: a zero handle raises NullPointerException, and byte ranges are enforced only for
 * managed buffers of known size. Overloads without an offset delegate to offset 0, and equals,
 * hashCode and clone work on the bytes when the size is known.
 */
package stec.jenie;

/**
 * Provides basic functionality for manipulating data on the native heap.
 *
 *@see		Pointer
 */
public class NativeBuffer {

    static {
        // Static blocks and field initializers run in textual order, so Jenie.init runs before
        // WORD_SIZE below is computed by a native call.
        Jenie.init();
    }

    /**
     * Shared by every buffer and read at each allocation, where it is passed to _alloc; changing
     * it affects only blocks allocated afterwards.
     */
    public static boolean initialize = false;

    /**
     * True only once resize has allocated the block; free releases memory only when this is set,
     * and check enforces bounds only when it is set.
     */
    boolean managed;
    /**
     * Zero means no block: check turns any access on a zero handle into a NullPointerException,
     * and free resets it to zero.
     */
    long handle;
    /**
     * -1 marks an unknown size; bounds checks are skipped for it, and equals and hashCode then use
     * the address instead of the contents.
     */
    int size = -1;

    /**
     * Byte width of native words, used as the checked width for getInt, setInt, getPointer and
     * setPointer.
     */
    protected final static int WORD_SIZE = _getWordSize();

    private final static native void _free(long handle);
	private final static native long _alloc(int size, boolean initialize);
	protected native static long getNativeAddress(long handle, int offset);
	
	private final static native byte _getInt8(long handle, int offset);
	private final static native short _getInt16(long handle, int offset);
	private final static native int _getInt32(long handle, int offset);
	private final static native long _getInt64(long handle, int offset);
	private final static native float _getFloat(long handle, int offset);
	private final static native double _getDouble(long handle, int offset);
	private final static native long _getPointer(long handle, int offset);
	private final static native long _getInt(long handle, int offset);
	private final static native void _setInt8(long handle, int offset, byte value);
	private final static native void _setInt16(long handle, int offset, short value);
	private final static native void _setInt32(long handle, int offset, int value);
	private final static native void _setInt64(long handle, int offset, long value);
	private final static native void _setFloat(long handle, int offset, float value);
	private final static native void _setDouble(long handle, int offset, double value);
	private final static native void _setPointer(long handle, int offset, long value);
	private final static native void _setInt(long handle, int offset, long value);
	private final static native String _getAnsiString(long handle, int offset);
	private final static native String _getWideString(long handle, int offset);
	private final static native void _setAnsiString(long handle, int offset, byte[] bytes, int bytes_offset, int bytes_length);
	private final static native void _setWideString(long handle, int offset, char[] chars, int chars_offset, int chars_length);
	private final static native int _getAnsiStringLength(long handle, int offset);
	private final static native int _getWideStringLength(long handle, int offset);

	private native static void _get(long handle, int offset, byte[] buffer, int index, int length);
	private native static void _set(long handle, int offset, byte[] buffer, int index, int length);
	private native static void _get(long handle, int offset, short[] buffer, int index, int length);
	private native static void _set(long handle, int offset, short[] buffer, int index, int length);
	private native static void _get(long handle, int offset, char[] buffer, int index, int length);
	private native static void _set(long handle, int offset, char[] buffer, int index, int length);
	private native static void _get(long handle, int offset, int[] buffer, int index, int length);
	private native static void _set(long handle, int offset, int[] buffer, int index, int length);
	private native static void _get(long handle, int offset, long[] buffer, int index, int length);
	private native static void _set(long handle, int offset, long[] buffer, int index, int length);
	private native static void _get(long handle, int offset, float[] buffer, int index, int length);
	private native static void _set(long handle, int offset, float[] buffer, int index, int length);
	private native static void _get(long handle, int offset, double[] buffer, int index, int length);
	private native static void _set(long handle, int offset, double[] buffer, int index, int length);
	
	/**
	 * Copies length bytes between two native blocks; the copy constructor uses it right after
	 * allocating.
	 */
	protected native static void copy(long src_handle, int src_offset, long dst_handle, int dst_offset, int length);
	
	private native static int _getWordSize();
	
	/**
	 *  Create a new data block on the native heap.
	 *  
	 *@param	size	The size in bytes of the data block to create
	 *@exception	IllegalArgumentException if size < 1
	 *@exception	OutOfMemoryError if the underlying OS failed to allocate a block of memory of size bytes
	 */
	public NativeBuffer(int size) throws IllegalArgumentException, OutOfMemoryError {
		// The size field starts at -1, so resize never takes its same-size shortcut here and
		// always allocates a fresh block.
		resize(size);
	}
	
	public NativeBuffer(Pointer pointer, int size) {
		// Wraps the address stored in the Pointer, not the Pointer's own block; the result is
		// unmanaged and never freed here.
		this(pointer.getValue(), size);
	}
	
	public NativeBuffer(Pointer pointer) {
		this(pointer.getValue(), -1);
	}

	public NativeBuffer(long pointer, int size) {
		// managed stays false, so free does nothing and bounds are not checked even when a size is
		// given.
		handle = pointer;
		this.size = size;
	}
	
	public NativeBuffer(long pointer) {
		this(pointer, -1);
	}		

	/**
	 * Allocates a new block of the source's size and copies the source's bytes into it. A source
	 * with size -1 makes resize throw IllegalArgumentException.
	 */
	public NativeBuffer(NativeBuffer native_buffer) throws IllegalArgumentException, OutOfMemoryError {
		// Allocation must come first, because it sets the handle and size that the copy below uses
		// as destination and byte count.
		resize(native_buffer.size);
		copy(native_buffer.handle, 0, handle, 0, size);
	}

	/**
	 * Resizing does not keep contents: the old managed block is released and a new one allocated.
	 */
	protected final void resize(int size) throws IllegalArgumentException, OutOfMemoryError {
		if(size < 1) 
			throw new IllegalArgumentException(String.valueOf(size));
		// A request for the current size returns at once and keeps the existing block and its
		// bytes.
		if(this.size == size)
			return;
		// Releases the previous block only if this buffer owns it; a wrapped address is simply
		// replaced.
		free();
		// These fields are set before allocating, so after an OutOfMemoryError the buffer is
		// managed, holds the requested size and has handle 0, and any later access throws
		// NullPointerException.
		managed = true;
		this.size = size;
		handle = _alloc(size, initialize);
		if(handle == 0)
			throw new OutOfMemoryError();
	}

	/**
	 * Buffers are equal when their sizes match and every byte matches. Bytes are read through
	 * getInt8, which applies the usual checks. Unsized buffers compare by address, as hashCode does.
	 */
	public boolean equals(Object object) {
		if(object instanceof NativeBuffer) {
			NativeBuffer native_buffer = (NativeBuffer)object;
			if(size != native_buffer.size)
				return false;
			// Both sizes are -1 here, since they were just found equal.
			if(size == -1)
				return handle == native_buffer.handle;
			// Compares byte by byte through native reads, so the cost grows with size.
			for(int i = 0; i < size; i++)
				if(getInt8(i) != native_buffer.getInt8(i))
					return false;
			return true;
		}
		return false;
	}

	/**
	 * Example: with size 8, getInt32(6) asks for bytes 6 to 9; 6 + 4 = 10 > 8 throws
	 * IndexOutOfBoundsException("6"). Unmanaged or unsized buffers only get the null test.
	 */
	private void check(int offset, int length) throws NullPointerException, IndexOutOfBoundsException {
		if(handle == 0)
			throw new NullPointerException("handle");
		if(managed && size != -1 && (offset < 0 || offset + length > size))
			throw new IndexOutOfBoundsException(String.valueOf(offset));
	}
	private void check(int length) throws NullPointerException, IndexOutOfBoundsException {
		if(handle == 0)
			throw new NullPointerException("handle");
	}
	/**
	 * Validates the Java array range [offset, offset + length) against buffer_length; writing the
	 * last test as a subtraction keeps it from overflowing int. Example: array length 10, index 8,
	 * length 3: 8 > 7 throws with "11".
	 */
	private void check(int buffer_length, int offset, int length) {
		if(handle == 0)
			throw new NullPointerException();
		if(length < 0)
			throw new IndexOutOfBoundsException(String.valueOf(length));
		if(offset < 0)
			throw new IndexOutOfBoundsException(String.valueOf(offset));
		if(offset > (buffer_length - length))
			throw new IndexOutOfBoundsException(String.valueOf(offset + length));
	}

	/**
	 * The native byte range is checked before the Java array range, so a zero handle is reported
	 * before any array error.
	 */
	public void set(int offset, byte[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}
	
	public void set(int offset, short[] buffer, int index, int length) throws IndexOutOfBoundsException {
		// length counts elements, so the native range is two bytes per short: three shorts at
		// offset 4 need bytes 4 to 9, a size of at least 10.
		check(offset, length * 2);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}

	public void set(int offset, char[] buffer, int index, int length) throws IndexOutOfBoundsException {
		// Java chars are 16-bit, so each element takes two native bytes.
		check(offset, length * 2);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}

	public void set(int offset, int[] buffer, int index, int length) throws IndexOutOfBoundsException {
		// Four native bytes per int element.
		check(offset, length * 4);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}
	
	public void set(int offset, long[] buffer, int index, int length) throws IndexOutOfBoundsException {
		// Eight native bytes per long element.
		check(offset, length * 8);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}
	
	public void set(int offset, float[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 4);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}
	
	public void set(int offset, double[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 8);
		check(buffer.length, index, length);
		_set(handle, offset, buffer, index, length);
	}
	
	/**
	 * The get overloads mirror the set overloads, with the same two checks and byte widths,
	 * copying from native memory into the array.
	 */
	public void get(int offset, byte[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}
	
	public void get(int offset, short[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 2);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}

	public void get(int offset, char[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 2);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}

	public void get(int offset, int[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 4);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}
	
	public void get(int offset, long[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 8);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}
	
	public void get(int offset, float[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 4);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}
	
	public void get(int offset, double[] buffer, int index, int length) throws IndexOutOfBoundsException {
		check(offset, length * 8);
		check(buffer.length, index, length);
		_get(handle, offset, buffer, index, length);
	}
	
	public byte getInt8(int offset) throws IndexOutOfBoundsException {
		check(offset, 1);
		return _getInt8(handle, offset);
	}

	public short getInt16(int offset) throws IndexOutOfBoundsException {
		check(offset, 2);
		return _getInt16(handle, offset);
	}
	
	public int getInt32(int offset) throws IndexOutOfBoundsException {
		check(offset, 4);
		return _getInt32(handle, offset);
	}
	
	public long getInt64(int offset) throws IndexOutOfBoundsException {
		check(offset, 8);
		return _getInt64(handle, offset);
	}
	
	public long getInt(int offset) throws IndexOutOfBoundsException {
		// Checked width is WORD_SIZE, not a fixed 8, so the same offset may pass on one platform
		// and fail on another.
		check(offset, WORD_SIZE);
		return _getInt(handle, offset);
	}
	
	public float getFloat(int offset) throws IndexOutOfBoundsException {
		check(offset, 4);
		return _getFloat(handle, offset);
	}

	public double getDouble(int offset) throws IndexOutOfBoundsException {
		check(offset, 8);
		return _getDouble(handle, offset);
	}
	
	public String getAnsiString(int offset) throws IndexOutOfBoundsException {
		// The string's length is not known before reading, so a length of 0 is checked: only that
		// the start offset lies within 0..size. Bytes past it are not bounded by this check.
		check(offset, 0);
		return _getAnsiString(handle, offset);
	}

	public String getWideString(int offset) throws IndexOutOfBoundsException {
		check(offset, 0);
		return _getWideString(handle, offset);
	}
	
	public int getAnsiStringLength(int offset) throws IndexOutOfBoundsException {
		// Same start-only check as the string readers.
		check(offset, 0);
		return _getAnsiStringLength(handle, offset);
	}
	
	public int getWideStringLength(int offset) throws IndexOutOfBoundsException {
		check(offset, 0);
		return _getWideStringLength(handle, offset);
	}
	
	public long getPointer(int offset) throws IndexOutOfBoundsException {
		check(offset, WORD_SIZE);
		return _getPointer(handle, offset);
	}
	
	/**
	 * Reads the word at offset 0; Pointer relies on this to fetch its stored address.
	 */
	public long getPointer() throws IndexOutOfBoundsException {
		return getPointer(0);
	}

	public void setInt8(int offset, byte value) throws IndexOutOfBoundsException {
		check(offset, 1);
		_setInt8(handle, offset, value);
	}

	public void setInt16(int offset, short value) throws IndexOutOfBoundsException {
		check(offset, 2);
		_setInt16(handle, offset, value);
	}
	
	public void setInt32(int offset, int value) throws IndexOutOfBoundsException {
		check(offset, 4);
		_setInt32(handle, offset, value);
	}
	
	public void setInt64(int offset, long value) throws IndexOutOfBoundsException {
		check(offset, 8);
		_setInt64(handle, offset, value);
	}

	public void setInt(int offset, long value) throws IndexOutOfBoundsException {
		check(offset, WORD_SIZE);
		_setInt(handle, offset, value);
	}

	public void setFloat(int offset, float value) throws IndexOutOfBoundsException {
		check(offset, 4);
		_setFloat(handle, offset, value);
	}
	
	public void setDouble(int offset, double value) throws IndexOutOfBoundsException {
		check(offset, 8);
		_setDouble(handle, offset, value);
	}

	public void setAnsiString(int offset, byte[] bytes, int bytes_offset, int bytes_length) throws IndexOutOfBoundsException {
		// One extra byte is reserved for the zero terminator: "abc" written at offset 2 covers
		// bytes 2 to 5, so a managed buffer needs a size of at least 6.
		check(offset, bytes_length + 1);
		check(bytes.length, bytes_offset, bytes_length);
		_setAnsiString(handle, offset, bytes, bytes_offset, bytes_length);
		// The terminator is written through the raw setter because the check above already covered
		// its byte.
		_setInt8(handle, offset + bytes_length, (byte)0);
	}
	
	public void setAnsiString(byte[] bytes, int bytes_offset, int bytes_length) throws IndexOutOfBoundsException {
		setAnsiString(0, bytes, bytes_offset, bytes_length);
	}
	
	public void setAnsiString(int offset, byte[] bytes) throws IndexOutOfBoundsException {
		setAnsiString(offset, bytes, 0, bytes.length);
	}
	
	public void setAnsiString(int offset, String string) throws IndexOutOfBoundsException {
		// getBytes uses the platform default charset, so the byte count can differ from the
		// string's char count.
		byte[] bytes = string.getBytes();
		setAnsiString(offset, bytes, 0, bytes.length);
	}
	
	public void setAnsiString(byte[] bytes) throws IndexOutOfBoundsException {
		setAnsiString(0, bytes, 0, bytes.length);
	}
	
	public void setAnsiString(String string) throws IndexOutOfBoundsException {
		byte[] bytes = string.getBytes();
		setAnsiString(0, bytes, 0, bytes.length);
	}
		
	public void setWideString(int offset, char[] chars, int chars_offset, int chars_length) throws IndexOutOfBoundsException {
		// Each char is 2 bytes, and the terminator 2 more, so "ab" covers 6 bytes here.
		check(offset, (chars_length * 2) + 2);
		check(chars.length, chars_offset, chars_length);
		_setWideString(handle, offset, chars, chars_offset, chars_length);
		// The 16-bit terminator goes right after the last char, at offset + chars_length * 2.
		_setInt16(handle, offset + (chars_length * 2), (short)0);
	}
	
	public void setWideString(char[] chars, int chars_offset, int chars_length) throws IndexOutOfBoundsException {
		setWideString(0, chars, chars_offset, chars_length);
	}
	
	public void setWideString(int offset, char[] chars) throws IndexOutOfBoundsException {
		setWideString(offset, chars, 0, chars.length);
	}
	
	public void setWideString(int offset, String string) throws IndexOutOfBoundsException {
		// toCharArray yields UTF-16 code units, so a character outside the basic plane takes two
		// chars and four bytes.
		char[] chars = string.toCharArray();
		setWideString(offset, chars, 0, chars.length);
	}
	
	public void setWideString(char[] chars) throws IndexOutOfBoundsException {
		setWideString(0, chars, 0, chars.length);
	}
	
	public void setWideString(String string) throws IndexOutOfBoundsException {
		char[] chars = string.toCharArray();
		setWideString(0, chars, 0, chars.length);
	}

	public void setPointer(int offset, long value) throws IndexOutOfBoundsException {
		// Same word-sized check as getPointer.
		check(offset, WORD_SIZE);
		_setPointer(handle, offset, value);
	}
	
	public void setPointer(long value) throws IndexOutOfBoundsException {
		setPointer(0, value);
	}
	
	/**
	 * These overloads write from native offset 0 and keep every check of the offset versions.
	 */
	public void set(byte[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}
	
	public void set(short[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}

	public void set(char[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}

	public void set(int[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}
	
	public void set(long[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}
	
	public void set(float[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}
	
	public void set(double[] buffer, int index, int length) throws IndexOutOfBoundsException {
		set(0, buffer, index, length);
	}
	
	/**
	 * These overloads read from native offset 0.
	 */
	public void get(byte[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}
	
	public void get(short[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}

	public void get(char[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}

	public void get(int[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}
	
	public void get(long[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}
	
	public void get(float[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}
	
	public void get(double[] buffer, int index, int length) throws IndexOutOfBoundsException {
		get(0, buffer, index, length);
	}

	/**
	 * Offset-free scalar accessors all work at offset 0 and need a buffer at least as large as the
	 * value.
	 */
	public byte getInt8() throws IndexOutOfBoundsException {
		return getInt8(0);
	}

	public short getInt16() throws IndexOutOfBoundsException {
		return getInt16(0);
	}
	
	public int getInt32() throws IndexOutOfBoundsException {
		return getInt32(0);
	}
	
	public long getInt64() throws IndexOutOfBoundsException {
		return getInt64(0);
	}
	
	public long getInt() throws IndexOutOfBoundsException {
		return getInt(0);
	}
	
	public float getFloat() throws IndexOutOfBoundsException {
		return getFloat(0);
	}

	public double getDouble() throws IndexOutOfBoundsException {
		return getDouble(0);
	}
	
	public String getAnsiString() throws IndexOutOfBoundsException {
		return getAnsiString(0);
	}

	public String getWideString() throws IndexOutOfBoundsException {
		return getWideString(0);
	}

	public int getAnsiStringLength() throws IndexOutOfBoundsException {
		return getAnsiStringLength(0);
	}
	
	public int getWideStringLength() throws IndexOutOfBoundsException {
		return getWideStringLength(0);
	}
	
	public void setInt8(byte value) throws IndexOutOfBoundsException {
		setInt8(0, value);
	}

	public void setInt16(short value) throws IndexOutOfBoundsException {
		setInt16(0, value);
	}
	
	public void setInt32(int value) throws IndexOutOfBoundsException {
		setInt32(0, value);
	}
	
	public void setInt64(long value) throws IndexOutOfBoundsException {
		setInt64(0, value);
	}

	public void setInt(long value) throws IndexOutOfBoundsException {
		setInt(0, value);
	}

	public void setFloat(float value) throws IndexOutOfBoundsException {
		setFloat(0, value);
	}
	
	public void setDouble(double value) throws IndexOutOfBoundsException {
		setDouble(0, value);
	}

	/**
	 *  Free the data block associated with this native buffer. If there is no data block associated with this buffer or
	 * 	this buffer contains a pointer to an externally allocated block then free is a nop and has no effect.
	 */
	public void free() {
		// Unmanaged buffers and already-freed buffers skip the release, so calling free twice or
		// after finalize is harmless.
		if (managed && handle != 0)
			try {
				_free(handle);
			} finally {
				// The handle is cleared even if the native release throws, so the block is never
				// released twice; later accesses then throw NullPointerException.
				handle = 0;
			}
	}

	/**
	 * The finalize method delegates to the free method.
	 */
	protected void finalize() {
		// Runs when the garbage collector reclaims the object, releasing a managed block that was
		// not freed explicitly.
		free();
	}
	
	/**
	 * returns true if this NativeBuffer has been initialized.
	 */
	public boolean isNull() {
		return handle != 0;
	}
	
	public int size() {
		// Returns -1 for a wrapped buffer created without a size.
		return size;
	}
	
	public long getNativeAddress() {
		// Returns the raw handle, which is 0 after free.
		return handle;
	}
	
	public boolean isManaged() {
		return managed;
	}
	
	public int hashCode() {
		// Unsized buffers hash their address, folding the high 32 bits into the low 32, matching
		// equals' address comparison.
		if(size == -1)
			return(int)(handle ^ (handle >>> 32));
		int hashcode = 0;
		// Uses signed byte values with multiplier 31, so equal contents give equal hashes; bytes
		// {1, 2} give 31 * 1 + 2 = 33.
		for(int i = 0; i < size; i++) hashcode = 31 * hashcode + getInt8(i);
		return hashcode;
	}

	public Object clone() {
		// The clone is managed and owns a separate copy; cloning an unsized buffer throws
		// IllegalArgumentException from resize.
		return new NativeBuffer(this);
	}

}
