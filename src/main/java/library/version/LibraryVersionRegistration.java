/*
 * A factory that defers the version lookup to creation time. On create it fetches the Context from
 * the container, passes it to the extractor, and wraps the result with the stored name in a
 * LibraryVersion.
 */
package library.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

// Factory that creates a LibraryVersion whose version is read from the Context.
public final class LibraryVersionRegistration implements ComponentFactory {

    public final String libraryName;

    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public LibraryVersionRegistration(String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // A null name, or a null returned by the extractor, fails at this point with the
        // NullPointerException thrown by the LibraryVersion constructor.
        return new LibraryVersion(this.libraryName, this.extractor.extractVersion((Context)((RestrictedComponentContainer) container).get(Context.class)));
    }
}
