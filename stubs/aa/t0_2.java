/* Stand-in for Firebase Messaging's topic sync task; a_2 = what runs when a step completes. */
package aa;

public class t0_2 {
    public interface a_2 {
        void a();
    }
}
