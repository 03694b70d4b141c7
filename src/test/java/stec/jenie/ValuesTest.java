/*
 * Checks the scalar value types. Each type wraps to its native width, and each unsigned type reads
 * as a wider Java type: UINT8 300 becomes 300 - 256 = 44, and UINT32 0x100000001 becomes 1. UINT64
 * stays a signed long. Clones are independent, compareTo returns -1, 0 or 1 and orders unsigned
 * types by their unsigned value, and an object built on a Pointer shares the memory it points to.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ValuesTest {

	@Test
	public void roundTripsWithUnsignedWrap() {
		assertTrue(new BOOL(true).getValue());
		assertFalse(new BOOL().getValue());
		assertEquals(-128, new INT8((byte)-128).getValue());
		// (short)-1 kept in one unsigned byte reads 255.
		assertEquals(255, new UINT8((short)-1).getValue());
		assertEquals(44, new UINT8((short)300).getValue());
		assertEquals(-32768, new INT16((short)-32768).getValue());
		assertEquals(65535, new UINT16(-1).getValue());
		assertEquals(Integer.MIN_VALUE, new INT32(Integer.MIN_VALUE).getValue());
		assertEquals(4294967295L, new UINT32(-1).getValue());
		assertEquals(1, new UINT32(0x100000001L).getValue());
		assertEquals(Long.MIN_VALUE, new INT64(Long.MIN_VALUE).getValue());
		// UINT64 has no wider Java type, so all ones reads as -1.
		assertEquals(-1, new UINT64(-1).getValue());
		assertEquals(-7, new INT(-7).getValue());
		// UINT wraps at 32 bits here, so -1 reads 4294967295.
		assertEquals(4294967295L, new UINT(-1).getValue());
		assertEquals(1.5f, new FLOAT(1.5f).getValue());
		assertEquals(-2.5, new DOUBLE(-2.5).getValue());
		// BYTE and UCHAR read unsigned, and CHAR reads signed.
		assertEquals(200, new BYTE((short)200).getValue());
		assertEquals(-1, new CHAR((byte)-1).getValue());
		assertEquals(-2, new SHORT((short)-2).getValue());
		assertEquals(255, new UCHAR((byte)-1).getValue());
		assertEquals(-3, new LONG(-3).getValue());
	}

	@Test
	public void clonesAreCopiesAndCompareToOrders() {
		UINT32 big = new UINT32(4294967295L);
		UINT32 copy = (UINT32)big.clone();
		big.setValue(1);
		assertEquals(4294967295L, copy.getValue());
		// After big is set to 1, it orders below the copy's 4294967295.
		assertEquals(-1, big.compareTo(copy));
		assertEquals(1, new UINT8((short)255).compareTo(new UINT8((short)1)));
		assertEquals(-1, new INT8((byte)-1).compareTo(new INT8((byte)0)));
		assertEquals(1, new INT32(Integer.MAX_VALUE).compareTo(new INT32(Integer.MIN_VALUE)));
		assertEquals(0, new DOUBLE(0.5).compareTo(new DOUBLE(0.5)));
		assertEquals(-1, new FLOAT(-1f).compareTo(new FLOAT(1f)));
		assertEquals(1, new UINT16(65535).compareTo(new UINT16(1)));
		assertEquals(-1, new INT64(Long.MIN_VALUE).compareTo(new INT64(0)));
		Object byte_copy = new BYTE((short)7).clone();
		assertTrue(byte_copy instanceof BYTE);
		assertEquals(new BYTE((short)7), byte_copy);
		assertNotEquals(new INT16((short)1), new INT16((short)2));
	}

	@Test
	public void objectOnAPointerSeesAndChangesTheValue() {
		INT32 x = new INT32(7);
		// view works on x's memory, so writing 9 through view changes x.
		INT32 view = new INT32(new Pointer(x));
		assertEquals(7, view.getValue());
		view.setValue(9);
		assertEquals(9, x.getValue());
		DOUBLE d = new DOUBLE(1.25);
		new DOUBLE(new Pointer(d)).setValue(2.5);
		assertEquals(2.5, d.getValue());
	}
}
