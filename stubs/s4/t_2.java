/*
 * Stand-in for datatransport's WorkInitializer: b = its event store (i = the active contexts),
 * c = its work scheduler (a = schedule a context's upload, attempt number).
 */
package s4;

public final class t_2 {
    public final Store b;
    public final Scheduler c;

    public t_2(Store b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    public interface Store {
        Iterable<m4.q> i();
    }

    public interface Scheduler {
        void a(m4.q context, int attempt);
    }
}
