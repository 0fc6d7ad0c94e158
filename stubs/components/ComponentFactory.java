/* Stand-in for Firebase's component factory (com.google.firebase.components). */
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
