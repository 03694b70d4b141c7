package stec.jenie;

/**
 * Base class for all classes that access or represent data on native heaps.
 */
public abstract class NativeObject {

    static {
        // Runs once when this class is initialized, which happens before any subclass instance is
        // built.
        Jenie.init();
    }

    /**
     * The underlying NativeBuffer that may be directly accessed by classes in this package.
     */
    NativeBuffer native_buffer;

    /* The alignment imposed on data stored in this NativeBuffer. */
    int alignment;

    /**
     * Create a new NativeObject.
     */
    public NativeObject() {
        super();
    }

    /**
     * Create a new NativeObject with a NativeBuffer of the specified size.
     * @param   size			The size of data stored by this object in bytes.
     * @exception	IllegalArgumentException if size < 1
     * @exception	OutOfMemoryError if the underlying OS fails to allocate a block of memory of size bytes
     */
    public NativeObject(int size) throws IllegalArgumentException, OutOfMemoryError {
        // Alignment is taken to equal the block size, so a Pointer gets SIZEOF.
        alignment = size;
        setNativeBuffer(new NativeBuffer(size));
    }

    /**
     * Wraps the given address without owning it, so free will not release it.
     */
    public NativeObject(Pointer pointer, int size) {
        alignment = size;
        setNativeBuffer(pointer, size);
    }

    public NativeObject(long pointer, int size) {
        alignment = size;
        setNativeBuffer(pointer, size);
    }

    public int size() {
        // Returns -1 for a wrapped address of unknown extent.
        return native_buffer.size;
    }

    public int hashCode() {
        return native_buffer.hashCode();
    }

    public boolean equals(Object object) {
        if(object instanceof NativeObject)
            return native_buffer.equals(((NativeObject)object).native_buffer);
        return false;
    }

    public NativeBuffer getNativeBuffer() {
        return native_buffer;
    }

    public long getNativeBufferHandle() {
        return native_buffer.handle;
    }

    /**
     * The previous buffer is simply dropped. A managed one is released only when it is finalized.
     */
    public void setNativeBuffer(NativeBuffer native_buffer) {
        this.native_buffer = native_buffer;
    }

    public void setNativeBuffer(Pointer pointer, int size) {
        setNativeBuffer(new NativeBuffer(pointer, size));
    }

    public void setNativeBuffer(long pointer, int size) {
        setNativeBuffer(new NativeBuffer(pointer, size));
    }

    public long getNativeAddress() {
        return native_buffer.handle;
    }

    public abstract Object clone();

    public int getAlignment() {
        return alignment;
    }

}
