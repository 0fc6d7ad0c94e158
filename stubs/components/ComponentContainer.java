/* Stand-in for Firebase's component container interface (com.google.firebase.components). */
package components;

public interface ComponentContainer {
}
