/* Stand-in for Firebase's Provider. */
package u9;

public interface b_2 {
    Object get();
}
