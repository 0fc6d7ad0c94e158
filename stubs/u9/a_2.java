/* Stand-in for Firebase's Deferred; a_3 = the handler told when the value is available. */
package u9;

public interface a_2 {
    interface a_3 {
        void c(b_2 provider);
    }
}
