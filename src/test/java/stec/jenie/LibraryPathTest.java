package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;

/**
 * Runs in a JVM of its own, which loads the library from the folder given to setLibraryPath.
 */
public class LibraryPathTest {

	@Test
	public void loadsFromTheFolderGiven() {
		String folder = System.getProperty("java.library.path");
		Jenie.setLibraryPath(folder);
		assertEquals(folder + File.separator + System.mapLibraryName("jenie"), Jenie.getLibrary());
		assertEquals(5, new INT32(5).getValue());
	}
}
