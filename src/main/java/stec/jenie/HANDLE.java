package stec.jenie;

/**
 * The class that represents a Windows-style "HANDLE" in native memory.
 */
public class HANDLE
    extends Pointer
{
    /**
     * Instantiate a HANDLE object in native memory, initialized to 0.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLE()
	throws OutOfMemoryError
    {
	super();
    }

    /**
     * Instantiate a HANDLE object in native memory, initialized
     * with the address of <B>object</B>.
     * @param object The native object.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLE(NativeObject object)
	throws OutOfMemoryError
    {
	super(object);
    }

    /**
     * Instantiate a HANDLE object in native memory, initialized
     * with <B>pointer</B>.
     * @param pointer The pointer.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLE(long pointer)
	throws OutOfMemoryError
    {
	super(pointer);
    }

    /**
     * Instantiate a HANDLE object in native memory, initialized
     * with the address of <B>pointer</B>, which points to <B>size</B> bytes.
     * @param pointer The pointer.
     * @param size The size that <B>pointer</B> points to.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLE(long pointer, int size)
	throws OutOfMemoryError
    {
	super(pointer, size);
    }

    /**
     * Instantiate a HANDLE object in native memory, initialized
     * with a pointer associated with <B>callback</B>.
     * @param callback The callback.
     * @exception OutOfMemoryError If the native heap runs out of memory.
     */
    public HANDLE(Callback callback)
	throws OutOfMemoryError
    {
	super(callback);
    }

    /**
     * Overrides {@link java.lang.Object#clone}.
     * The <I>clone</I> operation is shallow.
     * @return A shallow copy of this object.
     * @exception OutOfMemoryError If there is insufficient
     * memory for the object.
     */
    public Object clone()
	throws OutOfMemoryError
    {
	// Shallow: only the stored pointer value is copied into a fresh HANDLE, so the target is
	// shared, not duplicated. A size given to HANDLE(long, int) is not passed along, because the
	// copy starts from the no-argument constructor.
	HANDLE p = new HANDLE();
	p.native_buffer.setPointer(getValue());
	return p;
    }
}
