/*
 * Subclasses implement these two getters to report a library's name and its version string.
 */
package library.version;

/** A library's name and version, as components provide them. */
public abstract class AbstractLibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
