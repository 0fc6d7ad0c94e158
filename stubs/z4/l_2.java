/* Stand-in for a no-argument listener of the mobile ads SDK (no ad ever calls it). */
package z4;

public interface l_2 {
    void b();
}
