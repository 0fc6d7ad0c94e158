/* Stand-in for the Play services Task's OnSuccessListener (c = onSuccess). */
package y6;

public interface f_2 {
    void c(Object result);
}
