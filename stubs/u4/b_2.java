/* Stand-in for datatransport's SynchronizationGuard; a_2 = a critical section (a = run it). */
package u4;

public interface b_2 {
    interface a_2 {
        Object a();
    }
}
