/* Stand-in for the mobile ads SDK's thread pool (no ad loads, so nothing runs on it). */
package j6;

public final class xj0 {
    public xj0(int size) {
    }
}
