/*
 * Stand-in for Firebase Messaging's topics subscriber: h = its store of pending topic operations
 * (a = the next one), g = whether a sync is scheduled or running, g(delay) = start a sync.
 */
package aa;

import java.util.ArrayDeque;

public class o0_2 {
    public final Store h = new Store();
    public boolean g;

    /**
     * Only sets the flag; Firebase Messaging also schedules a sync.
     */
    public synchronized void g(long delaySeconds) {
        g = true;
    }

    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public String a() {
            return operations.peek();
        }
    }
}
