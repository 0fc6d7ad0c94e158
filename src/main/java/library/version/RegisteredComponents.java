/*
 * Pairs a set of library versions with the shared registrar. The set is stored exactly as passed,
 * so later changes the caller makes to it show through here.
 */
package library.version;

import java.util.Set;

/** The library versions gathered from a container, with the shared registrar. */
public final class RegisteredComponents {
    public final Set<AbstractLibraryVersion> versions;
    public final RegistrarSingleton registrar;

    public RegisteredComponents(Set<AbstractLibraryVersion> versions, RegistrarSingleton registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
