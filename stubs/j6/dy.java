/* Stand-in for a releasable object of the mobile ads SDK. */
package j6;

public interface dy {
    void b();
}
