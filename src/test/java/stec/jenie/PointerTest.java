/*
 * Checks that Pointer and HANDLE keep the address they are given: zero is null, an object built on
 * a pointer reads that address, setValue with a second argument stores the first as the address,
 * and a clone keeps it.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class PointerTest {

	@Test
	public void holdsTheAddressItIsGiven() {
		assertTrue(new Pointer(0L).isNull());
		assertEquals(5, new HANDLE(5).getValue());
		assertEquals(6, new HANDLE(6, 4).getValue());
		INT32 x = new INT32(11);
		INT32 view = new INT32(new Pointer(x.getNativeAddress()));
		assertEquals(11, view.getValue());
		Pointer pointer = new Pointer(x);
		pointer.setValue(x.getNativeAddress() + 1, 3);
		assertEquals(x.getNativeAddress() + 1, pointer.getValue());
		assertEquals(x.getNativeAddress(), ((Pointer)new Pointer(x.getNativeAddress()).clone()).getValue());
	}
}
