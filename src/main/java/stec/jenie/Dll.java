package stec.jenie;

/**
 *
 * Representation of a Dynamic Link Library loaded into memory.
 *
 */
public class Dll {
	long handle;
	private boolean managed;

	static {
		Jenie.init();
	}

	private static final native long _load(final String _name);

	private static final native void _unload(final long _handle);

	/**
	 *
	 * @param _name name of the library to load
	 */
	public Dll(final String _name) throws NativeException {
		this(_name, true);
	}

	/**
	 *
	 * @param _name name of the library to load
	 * @param _managed whether or not to unload the library when it is garbage collected
	 */
	public Dll(final String _name, final boolean _managed) throws NativeException {
		managed = _managed;
		handle = _load(_name);
		// A zero handle means loading failed.
		if (handle == 0)
			throw new NativeException(_name);
	}

	/**
	 *
	 * Allows library to be used when the Library Handle has been loaded by a method other than this class.
	 *
	 * @param _handle handle of the library
	 */
	public Dll(final long _handle) {
		// managed stays false here, so release() never unloads a library that this class did not
		// load.
		handle = _handle;
	}

	public Function getFunction(final String _name) throws NativeException {
		return new Function(this, _name);
	}

	public Function getFunction(final String _name, final int _calling_convention) throws IllegalArgumentException, NativeException {
		return new Function(this, _name, _calling_convention);
	}

	public long getNativeAddress() {
		return handle;
	}

	public boolean equals(final Object _object) {
		if (_object instanceof Dll) {
			// Equality depends only on the handle, so two Dll objects for the same loaded library
			// are equal.
			return handle == ((Dll)_object).handle;
		} else
			return false;
	}

	public int hashCode() {
		// Folds the 64-bit handle into 32 bits by XORing its high and low halves.
		return (int)(handle ^ (handle >>> 32));
	}

	public void release() {
		if (managed && (handle != 0)) {
			try {
				_unload(handle);
			} finally {
				// Cleared even if unloading throws, so the library is never unloaded twice.
				handle = 0;
			}
		}
	}

	public boolean isManaged() {
		return managed;
	}

	protected void finalize() {
		release();
	}

}
