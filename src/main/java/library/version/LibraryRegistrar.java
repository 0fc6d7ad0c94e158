/*
 * A component factory that gathers every AbstractLibraryVersion in the container and returns that
 * set in a RegisteredComponents, paired with one RegistrarSingleton shared by the whole process.
 * It also holds two static helpers: one lists the exception handler services, and the other names
 * numeric log levels.
 */
package library.version;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;
import components.RestrictedComponentContainer;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LibraryRegistrar implements ComponentFactory {
    public static final LibraryRegistrar instance = new LibraryRegistrar();

    @Override
    public Object create(ComponentContainer container) {
        Qualified qualified = Qualified.unqualified(AbstractLibraryVersion.class);
        // Requests all unqualified AbstractLibraryVersion components, which is the type the
        // builders in LibraryVersionComponents register.
        Set versions = ((RestrictedComponentContainer) container).setOf(qualified);
        // Lazily creates the shared singleton with double-checked locking.
        RegistrarSingleton singleton = RegistrarSingleton.instance;
        if (singleton == null) {
            synchronized (RegistrarSingleton.class) {
                // The field is read again inside the lock, so two threads that both saw null still
                // create only one instance.
                singleton = RegistrarSingleton.instance;
                if (singleton == null) {
                    singleton = new RegistrarSingleton();
                    RegistrarSingleton.instance = singleton;
                }
            }
        }
        return new RegisteredComponents(versions, singleton);
    }

    // Returns the available exception handler services.
    public static Iterator loadServices() {
        try {
            // The list is fixed, with one AndroidExceptionPreHandler. Any throwable raised while
            // building it is rethrown as a ServiceConfigurationError that keeps the message and
            // cause.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Maps 1 to NONE, then upward through 7 to VERBOSE, so 4 gives WARN. Any other value reaches
     * throw null and so throws a NullPointerException.
     */
    public static String logLevelName(int level) {
        if(level == 1) {
            return "NONE";
        }
        if(level == 2) {
            return "FATAL";
        }
        if(level == 3) {
            return "ERROR";
        }
        if(level == 4) {
            return "WARN";
        }
        if(level == 5) {
            return "INFO";
        }
        if(level == 6) {
            return "DEBUG";
        }
        if(level == 7) {
            return "VERBOSE";
        }
        throw null;
    }
}
