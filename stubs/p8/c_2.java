/* Stand-in for Play Core's OnSuccessListener (c = onSuccess). */
package p8;

public interface c_2 {
    void c(Object result);
}
