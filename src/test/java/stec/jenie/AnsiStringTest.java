/*
 * Checks AnsiString's value round trip, ordering, case-insensitive equality and clone equality,
 * and that length counts encoded bytes rather than characters.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class AnsiStringTest {

	@Test
	public void valueLengthAndCompare() {
		AnsiString abc = new AnsiString("abc");
		assertEquals("abc", abc.getValue());
		assertEquals(3, abc.length());
		assertTrue(abc.compareTo(new AnsiString("abd")) < 0);
		assertTrue(abc.equalsIgnoreCase(new AnsiString("ABC")));
		assertEquals(abc, abc.clone());
		AnsiString empty = new AnsiString();
		assertEquals(0, empty.length());
		empty.setValue("filled");
		assertEquals("filled", empty.getValue());
	}

	@Test
	public void countsEncodedBytes() {
		// The expected byte counts assume UTF-8, where é takes two bytes, so "été" is 2 + 1 + 2 =
		// 5 bytes.
		assertEquals("UTF-8", System.getProperty("file.encoding"));
		AnsiString accented = new AnsiString("\u00e9t\u00e9");
		assertEquals("\u00e9t\u00e9", accented.getValue());
		assertEquals(5, accented.length());
		// Eight bytes of room hold "né": three encoded bytes plus the terminator.
		AnsiString room = new AnsiString(8);
		room.setValue("n\u00e9");
		assertEquals("n\u00e9", room.getValue());
	}
}
