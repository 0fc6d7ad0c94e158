/* Stand-in for the filter library's native bridge, which can't load here: reading it does nothing. */
package org.wysaid.nativePort;

public class CGENativeLibrary {
    public static int a;
}
