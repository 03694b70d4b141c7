package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/**
 * Runs in a JVM of its own, where a NativeBuffer is the first use of the library.
 */
public class LoadingTest {

	@Test
	public void loadsOncePrintingTheBannerOnce() {
		PrintStream err = System.err;
		ByteArrayOutputStream banner = new ByteArrayOutputStream();
		System.setErr(new PrintStream(banner, true));
		try {
			new NativeBuffer(16).setInt32(0, 1);
			new INT32(2);
			Jenie.getLibrary();
		} finally {
			System.setErr(err);
		}
		String text = banner.toString();
		assertTrue(text.startsWith("Examplesoft (R) Jenie Version 1.0.1"), text);
		assertEquals(text.indexOf("Copyright"), text.lastIndexOf("Copyright"));
		assertThrows(IllegalStateException.class, () -> Jenie.setLibraryPath("/tmp"));
	}
}
