/*
 * A volatile static slot, so an instance created lazily on one thread is seen by every other
 * thread.
 */
package library.version;

/** The one registrar shared by every RegisteredComponents; LibraryRegistrar creates it lazily. */
public final class RegistrarSingleton {
    public static volatile RegistrarSingleton instance;
}
