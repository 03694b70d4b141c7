/*
 * Checks Callback, a Java object whose parameter and return objects are exposed through a native
 * function address. Native code reaches it through qsort, pthread_create, or a Function built on
 * that address. The parameter objects hold the arguments when callback() runs, and the value the
 * body leaves in the return object is what the native caller receives. The handling mode decides
 * which thread runs the body, and setParameters and setReturnValue change the signature while the
 * address stays the same.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class CallbackTest {

	/**
	 * Opened once in open() and shared by every test in the class.
	 */
	static Dll libc;

	@BeforeAll
	public static void open() throws NativeException {
		libc = new Dll("libc.so.6");
	}

	@Test
	public void qsortSortsThroughAComparator() throws NativeException {
		final Pointer left = new Pointer();
		final Pointer right = new Pointer();
		final INT32 order = new INT32();
		Callback compare = new Callback(new NativeParameter[] {left, right}, order) {
			public void callback() {
				order.setValue(Integer.compare(new INT32(left).getValue(), new INT32(right).getValue()));
			}
		};
		int[] values = {5, -3, 9, 1, 7, 0};
		INT32Array array = new INT32Array(values.length);
		for (int i = 0; i < values.length; i++) {
			array.setValueAt(i, values[i]);
		}
		// The element size 4 is the width of each INT32 element.
		libc.getFunction("qsort").call(new NativeParameter[] {new Pointer(array), new UINT64(values.length), new UINT64(4), new Pointer(compare)});
		int[] sorted = new int[values.length];
		// Copies the sorted ints out of the buffer, starting at offset 0.
		array.getNativeBuffer().get(sorted, 0, values.length);
		assertArrayEquals(new int[] {-3, 0, 1, 5, 7, 9}, sorted);
	}

	@Test
	public void doubleInDoubleOut() throws NativeException {
		final DOUBLE x = new DOUBLE();
		final DOUBLE y = new DOUBLE();
		Callback twice = new Callback(new NativeParameter[] {x}, y) {
			public void callback() {
				y.setValue(x.getValue() * 2 + 0.25);
			}
		};
		DOUBLE result = new DOUBLE();
		// HANDLE gives the callback's entry address, and a Function on that address calls the Java
		// body: 3.0 * 2 + 0.25 = 6.25.
		new Function(new HANDLE(twice).getValue()).call(new DOUBLE(3.0), result);
		assertEquals(6.25, result.getValue());
		twice.free();
	}

	@Test
	public void nativeThreadInEachHandlingMode() throws NativeException {
		final Function self = libc.getFunction("pthread_self");
		// Runs once for each mode from DEFAULT_PROCESSING through USING_DETACHED_THREAD.
		for (int mode = Callback.DEFAULT_PROCESSING; mode <= Callback.USING_DETACHED_THREAD; mode++) {
			final Pointer argument = new Pointer();
			final Pointer returned = new Pointer();
			final UINT64 ran_on = new UINT64();
			// A one-element array lets the anonymous class set a flag that is read after the
			// thread joins.
			final boolean[] daemon = new boolean[1];
			Callback start = new Callback(new NativeParameter[] {argument}, returned) {
				public void callback() {
					daemon[0] = Thread.currentThread().isDaemon();
					// The thread argument 40 + mode comes back incremented as the thread's result,
					// and pthread_join delivers it into joined.
					returned.setValue(argument.getValue() + 1);
					try {
						// Records the native thread that ran the body; callback() declares no
						// checked exception, so the failure is rethrown unchecked.
						self.call((NativeParameter[])null, ran_on);
					} catch (NativeException e) {
						throw new RuntimeException(e);
					}
				}
			};
			start.setCallbackHandling(mode);
			UINT64 thread = new UINT64();
			INT32 error = new INT32(-1);
			// The null argument passes no thread attributes, and start's address serves as the
			// thread's start routine.
			libc.getFunction("pthread_create").call(new NativeParameter[] {new Pointer(thread), null, new Pointer(start), new Pointer(40L + mode)}, error);
			assertEquals(0, error.getValue());
			Pointer joined = new Pointer();
			libc.getFunction("pthread_join").call(thread, new Pointer(joined), error);
			assertEquals(41L + mode, joined.getValue(), "mode " + mode);
			// Only CREATE_NEW_THREAD runs the body on a native thread other than the one
			// pthread_create started, and only USING_DETACHED_THREAD runs it on a daemon Java
			// thread.
			assertEquals(mode == Callback.CREATE_NEW_THREAD, ran_on.getValue() != thread.getValue(), "mode " + mode);
			assertEquals(mode == Callback.USING_DETACHED_THREAD, daemon[0], "mode " + mode);
			start.free();
		}
	}

	@Test
	public void setParametersChangesWhatTheSameAddressTakes() throws NativeException {
		final INT32 number = new INT32();
		final INT64 wide = new INT64();
		final DOUBLE real = new DOUBLE();
		final INT32 plus_one = new INT32();
		final DOUBLE product = new DOUBLE();
		Callback callback = new Callback(new NativeParameter[] {number}, plus_one) {
			public void callback() {
				// The current return object shows which signature is in force, so one body serves
				// both.
				if (getReturnValue() == plus_one) {
					plus_one.setValue(number.getValue() + 1);
				} else {
					product.setValue(wide.getValue() * real.getValue());
				}
			}
		};
		Function function = new Function(callback.getNativeAddress());
		INT32 result = new INT32();
		function.call(new INT32(41), result);
		assertEquals(42, result.getValue());
		// After the swap, the same address takes an INT64 and a DOUBLE and returns product: 3 *
		// 1.5 = 4.5.
		callback.setParameters(new NativeParameter[] {wide, real});
		callback.setReturnValue(product);
		DOUBLE real_result = new DOUBLE();
		function.call(new INT64(3), new DOUBLE(1.5), real_result);
		assertEquals(4.5, real_result.getValue());
		assertEquals(function.getNativeAddress(), callback.getNativeAddress());
	}
}
