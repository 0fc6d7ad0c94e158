/*
 * Builds components registered under AbstractLibraryVersion. The version is either fixed when the
 * component is built or read from the Context when the container creates the component.
 */
package library.version;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

// Builds components that provide a library's name and version.
public final class LibraryVersionComponents {

    public static Component<?> libraryVersionComponent(
            String libraryName, String version) {
        // The value is built eagerly, so a null name or version throws here, while the component
        // is being built.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(AbstractLibraryVersion.class);
        builder.type = 1;
        // The factory hands back this one prebuilt LibraryVersion.
        builder.factory = new InstanceFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> contextVersionComponent(
            String libraryName,
            VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(AbstractLibraryVersion.class);
        builder.type = 1;
        // Declares Context as a required dependency; LibraryVersionRegistration reads it back from
        // the container in create.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionRegistration(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * Turns a value of type T, the Context in contextVersionComponent, into a version string.
     */
    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }
}
