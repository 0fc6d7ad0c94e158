/* Stand-in for Play Core's OnCompleteListener (d = onComplete). */
package p8;

public interface a_2 {
    void d(o task);
}
