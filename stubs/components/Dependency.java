/* Stand-in for Firebase's component dependency (com.google.firebase.components). */
package components;

/**
 * Keeps only the interface. Firebase's Dependency also records whether the dependency is required
 * and how it is injected.
 */
public final class Dependency {
    public final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface);
    }
}
