/*
 * Checks Dll and Function. It covers opening a library, failing to open one and releasing it, and
 * looking up functions by name, by address and with a calling convention. The calls use long,
 * double, float, mixed and byte-sized values. The result object is always passed last, and null
 * discards the return value. Output parameters go through a Pointer so that the callee writes into
 * the Java object's memory, including a Structure laid out like struct tm.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class FunctionTest {

	static Dll libc;
	static Dll libm;

	@BeforeAll
	public static void open() throws NativeException {
		libc = new Dll("libc.so.6");
		libm = new Dll("libm.so.6");
	}

	@Test
	public void dllOpensFailsAndReleases() throws NativeException {
		Dll dll = new Dll("libm.so.6");
		assertNotEquals(0, dll.getNativeAddress());
		dll.release();
		// Releasing an opened library resets its address to zero.
		assertEquals(0, dll.getNativeAddress());
		NativeException missing = assertThrows(NativeException.class, () -> new Dll("libnothing.so.9"));
		// The exception message is the library name that failed to open.
		assertEquals("libnothing.so.9", missing.getMessage());
		// A Dll built on an existing handle keeps that handle after release, so libc stays usable
		// for the other tests.
		Dll borrowed = new Dll(libc.getNativeAddress());
		borrowed.release();
		assertEquals(libc.getNativeAddress(), borrowed.getNativeAddress());
	}

	@Test
	public void lookupByNameAndByAddress() throws NativeException {
		Function strlen = libc.getFunction("strlen");
		assertThrows(NativeException.class, () -> libc.getFunction("no_such_function"));
		// 7 is not an accepted calling convention.
		assertThrows(IllegalArgumentException.class, () -> libc.getFunction("strlen", 7));
		INT length = new INT();
		// A Function built from a raw address calls the same code as the lookup by name.
		new Function(strlen.getNativeAddress()).call(new Pointer(new AnsiString("four")), length);
		assertEquals(4, length.getValue());
		libc.getFunction("strlen", Function.CDECL).call(new Pointer(new AnsiString("three")), length);
		assertEquals(5, length.getValue());
	}

	@Test
	public void callsWithEachKindOfValue() throws NativeException {
		INT labs = new INT();
		libc.getFunction("labs").call(new INT(-5), labs);
		assertEquals(5, labs.getValue());
		// Starting at 7 shows that the call overwrites the result.
		DOUBLE cos = new DOUBLE(7);
		libm.getFunction("cos").call(new DOUBLE(0.0), cos);
		assertEquals(1.0, cos.getValue());
		FLOAT pow = new FLOAT();
		libm.getFunction("powf").call(new FLOAT(2f), new FLOAT(10f), pow);
		assertEquals(1024f, pow.getValue());
		DOUBLE ldexp = new DOUBLE();
		libm.getFunction("ldexp").call(new DOUBLE(0.75), new INT32(4), ldexp);
		assertEquals(12.0, ldexp.getValue());
		// an INT8 takes one byte of the int that toupper returns
		INT8 upper = new INT8();
		INT8 next = new INT8((byte)77);
		Structure pair = new Structure(new NativeObject[] {upper, next}, 1);
		next.setValue((byte)77);
		libc.getFunction("toupper").call(new INT32('a'), upper);
		assertEquals('A', upper.getValue());
		// next sits right after upper at offset 1 in the packed structure, so it keeps 77 only if
		// writing the result stores a single byte.
		assertEquals(77, pair.getNativeBuffer().getInt8(1));
		// A null result ignores abs's return value.
		libc.getFunction("abs").call(new INT32(-3), null);
	}

	@Test
	public void calleeFillsMemoryThroughPointers() throws NativeException {
		INT32 exponent = new INT32();
		DOUBLE mantissa = new DOUBLE();
		libm.getFunction("frexp").call(new DOUBLE(8.0), new Pointer(exponent), mantissa);
		assertEquals(0.5, mantissa.getValue());
		assertEquals(4, exponent.getValue());

		INT32Array array = new INT32Array(4);
		// memset sets all 16 bytes to 0x01, so each 4-byte int reads 0x01010101; the pointer
		// memset returns is discarded.
		libc.getFunction("memset").call(new Pointer(array), new INT32(1), new UINT64(16), null);
		assertEquals(0x01010101, array.getValueAt(3));

		AnsiString target = new AnsiString(16);
		Pointer copied = new Pointer();
		libc.getFunction("strcpy").call(new Pointer(target), new Pointer(new AnsiString("copied")), copied);
		assertEquals("copied", target.getValue());
		// strcpy returns its destination, which is target's own address.
		assertEquals(target.getNativeAddress(), copied.getValue());

		INT32[] fields = new INT32[9];
		NativeObject[] members = new NativeObject[11];
		for (int i = 0; i < 9; i++) {
			members[i] = fields[i] = new INT32();
		}
		// Starting at 7 shows that gmtime_r really writes zero into this field.
		INT64 gmtoff = new INT64(7);
		Pointer zone = new Pointer();
		members[9] = gmtoff;
		members[10] = zone;
		// Nine INT32 fields take 36 bytes; the INT64 is aligned to 40 and the pointer sits at 48,
		// so the structure is 56 bytes.
		Structure tm = new Structure(members);
		assertEquals(56, tm.size());
		// The time is passed as the address of an INT64 count of seconds, and gmtime_r fills tm's
		// fields in their declared order.
		libc.getFunction("gmtime_r").call(new Pointer(new INT64(1000000000L)), new Pointer(tm), null);
		int[] expected = {40, 46, 1, 9, 8, 101, 0, 251, 0};
		for (int i = 0; i < 9; i++) {
			assertEquals(expected[i], fields[i].getValue(), "tm field " + i);
		}
		assertEquals(0, gmtoff.getValue());
		// The zone field holds an address owned by libc, and an AnsiString on that address reads
		// the string there.
		assertEquals("GMT", new AnsiString(zone).getValue());
	}

	@Test
	public void returnedPointerReadsAsAString() throws NativeException {
		Pointer found = new Pointer();
		libc.getFunction("strchr").call(new Pointer(new AnsiString("hello world")), new INT32('w'), found);
		assertEquals("world", new AnsiString(found).getValue());
		libc.getFunction("strchr").call(new Pointer(new AnsiString("hello")), new INT32('z'), found);
		// When the character is absent, strchr returns a null pointer.
		assertTrue(found.isNull());
	}
}
