/*
 * Loads the native library the other classes rely on, and prints a banner to standard error the
 * first time init runs. init is synchronized and does nothing once library is set. With a
 * directory stored by setLibraryPath it loads a file from that directory. Without one it asks the
 * platform to find the library by name. setLibraryPath must therefore be called before the first
 * init or getLibrary, because afterwards it throws IllegalStateException.
 */
package stec.jenie;

public final class Jenie {
    private static final String COPYRIGHT = "Copyright (C) 2004-2005 Examplesoft. All rights reserved.";
    private static final String COMPANY_NAME = "Examplesoft";
    private static final String PRODUCT_NAME = "Jenie";
    private static final String VERSION_NUMBER = "1.0.1";
    private static final String REVISION = null;
    private static final String RELEASE_DATE = "09/04/2005";
    /**
     * Makes the banner print at most once per class load; it is read and set only from init, which
     * runs under the class lock.
     */
    private static boolean logo_displayed = false;
    private static final String RELEASE = "Open Source Release";

    private final static void displayLogo() {

        if (!logo_displayed) {

            logo_displayed = true;
            System.err.print(COMPANY_NAME);
            System.err.print(" (R) ");
            System.err.print(PRODUCT_NAME);
            System.err.print(" Version ");
            System.err.print(VERSION_NUMBER);
            if (REVISION != null) {
                System.err.print(REVISION);
            }
            System.err.print(' ');
            System.err.print(RELEASE_DATE);
            System.err.print(' ');
            System.err.println(RELEASE);
            System.err.println(COPYRIGHT);
            System.err.println();
        }
    }

    private static String library = null;
    private static String library_path = null;

    /**
     * library is set before the load is attempted, and a non-null library is what makes later
     * calls return at once.
     */
    protected final static synchronized void init()
                       throws SecurityException,
                              UnsatisfiedLinkError {
        displayLogo();
        if (library == null) {
            library = "jenie";
            if (library_path != null) {
                // A blank path trims to length 0 and falls through to the search by name below.
                library_path = library_path.trim();
                if (library_path.length() > 0) {
                    // with an explicit path, load the DLL file directly
                    if (library_path.endsWith("/") || library_path.endsWith("\\")) {
                        // A path that already ends in either slash is used as is, so no second
                        // separator is added.
                        library = library_path + System.mapLibraryName(library);
                    } else {
                        // Joins with the platform's separator and file name, e.g. libjenie.so.
                        library = library_path + java.io.File.separator + System.mapLibraryName(library);
                    }
                    // System.load takes a full file name; the return skips the search by name.
                    System.load(library);
                    return;
                }
            }
            // With no usable path, loadLibrary searches the platform's library path for the mapped
            // name.
            System.loadLibrary(library);
        }
    }

    /**
     * Returns the full file name when a directory was set, otherwise the bare library name;
     * calling it triggers loading first.
     */
    public final static synchronized String getLibrary() {
        init();
        return library;
    }

    /**
     * Only stores the directory; init trims it and uses it on first load, and null or blank leaves
     * the search by name in effect.
     */
    public final static synchronized void setLibraryPath(String path)
                       throws IllegalStateException {
        if (library != null) {
            throw new IllegalStateException("Library already loaded.");
        }
        library_path = path;
    }
}
