/*
 * An immutable value that holds a library name and a version, both required to be non-null at
 * construction. Equality and hashing use only those two strings, and toString renders them in a
 * fixed braced format.
 */
package library.version;

import java.util.Objects;

import javax.annotation.Nonnull;

// Extremely simple class bundling a library name and a version string.
public final class LibraryVersion extends AbstractLibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Each check throws a NullPointerException with its own message, so a failure shows which
        // argument was null.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this)
            return true;
        // Any AbstractLibraryVersion is accepted and read through its getters, so an instance of
        // another subclass with the same name and version counts as equal.
        if(object instanceof AbstractLibraryVersion) {
            AbstractLibraryVersion other = (AbstractLibraryVersion)object;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two strings feed the hash, so objects with the same name and version hash
        // alike. The int multiplication may overflow; it wraps deterministically, so the result
        // stays consistent.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        int nameLength = libraryName.length();
        int versionLength = version.length();
        // The capacity only presizes the builder, which grows as needed. For example, name core
        // and version 1.0 give LibraryVersion{libraryName=core, version=1.0}.
        return (new StringBuilder(nameLength + 36 + versionLength)).append("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }
}
