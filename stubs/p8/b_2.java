/* Stand-in for Play Core's OnFailureListener (b = onFailure). */
package p8;

public interface b_2 {
    void b(Exception e);
}
