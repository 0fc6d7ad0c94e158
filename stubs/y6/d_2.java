/* Stand-in for the Play services Task's OnCompleteListener (d = onComplete). */
package y6;

public interface d_2 {
    void d(i_2 task);
}
