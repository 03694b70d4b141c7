/*
 * Lets a Java object serve as a native function pointer. The constructor asks the native side for
 * a handle sized from the declared parameters, and getNativeAddress exposes that handle. When
 * invoked through the private callback(long), each parameter object is rebound to its slot in the
 * native argument block, then the abstract callback() runs and the return_value object is
 * returned. Setters that change the parameters, return value or calling convention send the
 * recomputed stack size again through update_callback. free releases the handle once, and finalize
 * calls free as a fallback.
 */
package stec.jenie;

/**
 *
 * Callbacks can be used when calling Java from native code.
 *
 */
public abstract class Callback {
	protected long handle;
	private int calling_convention;
	private int callback_handling;
	private NativeParameter[] parameters;
	private NativeParameter return_value;
	public static final int STDCALL = 1;
	public static final int CDECL = 2;
	public static final int DEFAULT_PROCESSING = 0;
	public static final int CREATE_NEW_THREAD = 1;
	public static final int USING_ATTACHED_THREAD = 2;
	public static final int USING_DETACHED_THREAD = 3;

	static {
		// Runs Jenie.init when the class is loaded, before any of its native methods are used.
		Jenie.init();
	}

	private native long alloc_callback(final int _calling_convention, final int _stack_size);
	private native void update_callback(final long _handle, final int _calling_convention, final int _stack_size);
	private native void callback_handling(final long _handle, final int _callback_handling);
	private native void free_callback(final long _handle);

	public Callback() {
		this(null, null, -1);
	}

	public Callback(final NativeParameter[] _parameters) {
		this(_parameters, null, -1);
	}

	public Callback(final NativeParameter[] _parameters, final NativeParameter _return_value) {
		this(_parameters, _return_value, -1);
	}

	public Callback(final NativeParameter[] _parameters, final NativeParameter _return_value, int _calling_convention) throws IllegalArgumentException {
		// -1 means no convention chosen and is stored as 0; any value other than STDCALL or CDECL
		// is rejected, e.g. 3 throws IllegalArgumentException with the message "3".
		if (_calling_convention == -1)
			_calling_convention = 0;
		else {
			switch(_calling_convention) {
				case STDCALL:
				case CDECL: break;
				default: throw new IllegalArgumentException(String.valueOf(_calling_convention));
			}
		}
		// Fields are set before alloc_callback because getStackSize reads parameters.
		parameters = _parameters;
		return_value = _return_value;
		calling_convention = _calling_convention;
		handle = alloc_callback(_calling_convention, getStackSize());
	}

	private int getStackSize() {
		int i, stack_size = 0;

		if (parameters != null) {
			final int count = parameters.length;
			NativeObject native_object;
			for (i=0; i<count; i++) {
				// Each parameter must also be a NativeObject, or this cast throws
				// ClassCastException.
				native_object = (NativeObject)parameters[i];
				// With a 4-byte word, DOUBLE, INT64 and UINT64 take two slots; e.g. a DOUBLE plus
				// a BOOL totals 8 + 4 = 12 bytes, and with an 8-byte word the same pair totals 16.
				if ((NativeBuffer.WORD_SIZE == 4) && ((native_object instanceof DOUBLE) || (native_object instanceof INT64) || (native_object instanceof UINT64)))
					stack_size += (NativeBuffer.WORD_SIZE * 2);
				else
					stack_size += NativeBuffer.WORD_SIZE;
			}
		}

		return stack_size;
	}

	public void setParameters(final NativeParameter[] _parameters) {
		parameters = _parameters;
		// The handle is kept and updated in place rather than reallocated, so an address already
		// handed out stays the same.
		update_callback(handle, calling_convention, getStackSize());
	}

	public void setReturnValue(final NativeParameter _return_value) {
		// The return value does not affect the stack size, but the native side must learn its type.
		return_value = _return_value;
		update_callback(handle, calling_convention, getStackSize());
	}

	public void setCallingConvention(int _calling_convention) throws IllegalArgumentException {
		if (_calling_convention == -1)
			_calling_convention = 0;
		else {
			switch(_calling_convention) {
				case STDCALL:
				case CDECL: break;
				default: throw new IllegalArgumentException(String.valueOf(_calling_convention));
			}
		}
		calling_convention = _calling_convention;
		update_callback(handle, calling_convention, getStackSize());
	}

	public void setCallbackHandling(final int _callback_handling) {
		callback_handling = _callback_handling;
		callback_handling(handle, _callback_handling);
	}

	public NativeParameter[] getParameters() {
		return parameters;
	}

	public NativeParameter getReturnValue() {
		return return_value;
	}

	public int getCallingConvention() {
		return calling_convention;
	}

	public int getCallbackHandling() {
		return callback_handling;
	}

	public long getNativeAddress() {
		return handle;
	}

	private NativeParameter callback(long _pointer) {
		int i, length;

		if (parameters != null) {
			final int count = parameters.length;
			NativeObject native_object;
			for (i=0; i<count; i++) {
				native_object = (NativeObject)parameters[i];
				// Uses the same slot sizes as getStackSize, so the offsets match the stack size
				// the native side was given.
				if ((NativeBuffer.WORD_SIZE == 4) && ((native_object instanceof DOUBLE) || (native_object instanceof INT64) || (native_object instanceof UINT64)))
					length = NativeBuffer.WORD_SIZE * 2;
				else
					length = NativeBuffer.WORD_SIZE;

				native_object.setNativeBuffer(_pointer, length);
				// Moves past this slot so the next parameter binds to the following argument.
				_pointer = NativeBuffer.getNativeAddress(_pointer, length);
			}
		}

		callback();

		// Returns the same return_value object, so whatever callback() wrote into it is what the
		// caller gets.
		return return_value;
	}

	public abstract void callback();

	public void free() {
		if (handle != 0) {
			try {
				free_callback(handle);
			} finally {
				// Zeroing in finally makes later calls, including the one from finalize, do
				// nothing even if free_callback throws.
				handle = 0;
			}
		}
	}

	protected void finalize() {
		free();
	}

}
