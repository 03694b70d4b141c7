package stec.jenie;

/**
 * The class providing functionality for native functions.
 * Use the {@link #call} methods to make calls to native functions.
 */
public class Function
{
    /**
     * Calling convention codes. 0 is kept internally for the platform default. Callers ask for it
     * with -1, which is never stored.
     */
    public static final int STDCALL = 1;
    public static final int CDECL = 2;

    private Dll dll;
    private int calling_convention;
    /**
     * Zero means no function. The name-based constructors throw rather than keep a zero handle,
     * but Function(long) stores whatever it is given.
     */
    long handle;

    static {
	// Runs once at class initialization, before any of the native methods below can be called.
	Jenie.init();
    }

    private final native static long getProcAddress(long dll_handle, String name);

    private final native static void call(long handle, int calling_convention,
					  NativeParameter[] parameters,
					  NativeParameter return_code);

    /**
     * This constructor takes the {@link Dll} object that contains function
     * <B>name</B>, as well as the name of a C function.
     * @param dll The dll object that contains the named function.
     * @param name The name of a C function.
     * @exception NativeException If the named function does not exist.
     */
    public Function(Dll dll, String name)
	throws NativeException
    {
	// This constructor leaves calling_convention at its field default of 0, the platform default
	// convention.
	this.dll = dll;
	handle = getProcAddress(dll.handle, name);
	if (handle == 0) {
	    throw new NativeException(name);
	}
    }

    /**
     * This constructor takes the address of a native function.
     * @param pointer The address of the native function.
     */
    public Function(long pointer)
    {
	// No lookup is done here. dll stays null, the convention stays 0, and a zero address is not
	// detected at this point.
	handle = pointer;
    }

    /**
     * This constructor takes the {@link Dll} object that contains function
     * <B>name</B>, as well as the name of a C function, and the calling convention
     * to use when invoking the function.
     * The calling convention must be one of {@link #STDCALL}, {@link #CDECL}, 
     * or the special value,  -1, which can be used to indicate that the system
     * dependent default calling convention should be used.
     * @param dll The dll object that contains the named function.
     * @param name The name of a C function.
     * @param calling_convention One of {@link #STDCALL}, {@link #CDECL}, or -1.
     * @exception IllegalArgumentException If the calling convention is unknown.
     * @exception NativeException If the named function does not exist.
     */
    public Function(Dll dll, String name, int calling_convention)
	throws IllegalArgumentException, NativeException
    {
	// The convention is checked before getProcAddress, so an unknown code fails without a lookup.
	// -1 becomes 0 so that getCallingConvention reports the default as 0.
	if (calling_convention == -1) {
	    calling_convention = 0;
	} else if (calling_convention == STDCALL ||
		   calling_convention == CDECL) {
	    // ok; do nothing
	} else {
	    throw new IllegalArgumentException(String.valueOf(calling_convention));
	}
	this.dll = dll;
	handle = getProcAddress(dll.handle, name);
	if (handle == 0) {
	    throw new NativeException(name);
	}
	this.calling_convention = calling_convention;
    }

    /**
     * Make a call to a function with an array of {@link NativeParameter}
     * objects as the input parameters, and the argument <B>return_code</B>
     * as the paramter to receive the return code, if any.
     */
    public void call(NativeParameter[] args, NativeParameter return_code)
	throws NativeException
    {
	// A null args array and a null return_code are both passed through to the native call
	// unchanged.
	call(handle, calling_convention, args, return_code);
    }

    /**
     * Make a call to a function with the argument <B>args</B>
     * as the input parameters, assuming there is no parameter to 
     * receive the return code.
     */
    public void call(NativeParameter[] args)
	throws NativeException
    {
	call(args, null);
    }

    /**
     * Make a call to a function with the argument <B>args</B>
     * as an input parameter, and the argument <B>return_code</B>
     * as the parameter to receive the return code, if any.
     */
    public void call(NativeParameter arg, NativeParameter return_code)
	throws NativeException
    {
	// A null arg becomes a null element inside the array, not a null array.
	call(new NativeParameter[] {arg}, return_code);
    }

    public void call(NativeParameter arg1,
		     NativeParameter arg2,
		     NativeParameter return_code)
	throws NativeException
    {
	call(new NativeParameter[] {arg1, arg2}, return_code);
    }

    public void call(NativeParameter arg1,
		     NativeParameter arg2,
		     NativeParameter arg3,
		     NativeParameter return_code)
	throws NativeException
    {
	call(new NativeParameter[] {arg1, arg2, arg3}, return_code);
    }

    /**
     * Make a call to a function that has no parameters and return no value.
     */
    public void call()
	throws NativeException
    {
	// The casts pick the (NativeParameter[], NativeParameter) overload. A bare call(null, null)
	// would be ambiguous with call(NativeParameter, NativeParameter).
	call((NativeParameter[])null,  (NativeParameter)null);
    }

    /**
     * Return the address of the native function.
     */
    public long getNativeAddress()
    {
	return handle;
    }

    /**
     * Overrides {@link java.lang.Object#equals}.
     * @param object The object to which this object is to be compared.
     * @return <TT>true</TT> if and only if the argument represents the
     * same native function as this object.
     */
    public boolean equals(Object object)
    {
	if (object instanceof Function) {
	    // Only the address is compared. Two Functions for the same address with different calling
	    // conventions are equal.
	    return handle == ((Function)object).handle;
	} else {
	    return false;
	}
    }

    /**
     * Overrides {@link java.lang.Object#hashCode}.
     * @see #equals
     */
    public int hashCode()
    {
	// Folds the 64-bit address as Long.hashCode does. For example, 0x100000002 gives 1 ^ 2 = 3.
	// Equal handles always give equal codes.
	return (int)(handle ^ (handle >>> 32));
    }

    /**
     * Return the calling convention used for this function.
     * @return One of {@link #STDCALL}, {@link #CDECL}, or 0 for the default.
     */
    public int getCallingConvention()
    {
	return calling_convention;
    }
}
