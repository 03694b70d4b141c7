/*
 * Opens the C and maths libraries by name, calls functions in them and sorts an array with qsort,
 * which calls back into Java for each comparison. Each call takes its argument objects first and a
 * result object last, and the call fills in the result. Output parameters are passed as Pointer
 * objects so that the callee writes into that object's memory, as frexp does. The compare callback
 * is freed only after qsort has returned, so qsort never calls into freed code.
 */
import stec.jenie.*;

/**
 * Opens the C library and the maths library, calls a few of their functions and sorts an array
 * with qsort, comparing in Java.
 */
public class Example {

	public static void main(String[] args) throws NativeException {
		Dll libc = new Dll("libc.so.6");
		Dll libm = new Dll("libm.so.6");

		INT length = new INT();
		// The Pointer passes the address of the string's native bytes, and strlen's count lands in
		// length.
		libc.getFunction("strlen").call(new Pointer(new AnsiString("Hello, Jenie")), length);
		System.out.println("strlen(\"Hello, Jenie\") = " + length);

		INT absolute = new INT();
		libc.getFunction("labs").call(new INT(-5), absolute);
		System.out.println("labs(-5) = " + absolute);

		DOUBLE cosine = new DOUBLE();
		libm.getFunction("cos").call(new DOUBLE(0.0), cosine);
		System.out.println("cos(0.0) = " + cosine);

		FLOAT power = new FLOAT();
		libm.getFunction("powf").call(new FLOAT(2f), new FLOAT(10f), power);
		System.out.println("powf(2, 10) = " + power);

		INT32 exponent = new INT32();
		DOUBLE mantissa = new DOUBLE();
		// frexp writes the exponent through the pointer into exponent's memory and returns the
		// mantissa: 8.0 = 0.5 * 2^4.
		libm.getFunction("frexp").call(new DOUBLE(8.0), new Pointer(exponent), mantissa);
		System.out.println("frexp(8.0) = " + mantissa + " * 2^" + exponent);

		Pointer found = new Pointer();
		libc.getFunction("strchr").call(new Pointer(new AnsiString("hello world")), new INT32('w'), found);
		// strchr returns an address inside the searched string, so an AnsiString on that address
		// reads from 'w' to the terminator, giving "world".
		System.out.println("strchr(\"hello world\", 'w') = \"" + new AnsiString(found) + "\"");

		final Pointer left = new Pointer();
		final Pointer right = new Pointer();
		final INT32 order = new INT32();
		// Before callback() runs, left and right hold addresses of two elements, and new
		// INT32(left) reads the int at that address; qsort receives the value left in order.
		Callback compare = new Callback(new NativeParameter[] {left, right}, order) {
			public void callback() {
				order.setValue(Integer.compare(new INT32(left).getValue(), new INT32(right).getValue()));
			}
		};
		int[] values = {42, -7, 19, 0, 3};
		INT32Array array = new INT32Array(values.length);
		for (int i = 0; i < values.length; i++) {
			array.setValueAt(i, values[i]);
		}
		// The element size INT32.SIZEOF makes qsort step through the array in 4-byte INT32
		// elements, and the array is sorted in place to -7 0 3 19 42.
		libc.getFunction("qsort").call(new NativeParameter[] {new Pointer(array), new UINT64(values.length), new UINT64(INT32.SIZEOF), new Pointer(compare)});
		System.out.print("qsort:");
		for (int i = 0; i < values.length; i++) {
			System.out.print(" " + array.getValueAt(i));
		}
		System.out.println();
		compare.free();
	}
}
