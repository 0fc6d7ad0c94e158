/* Stand-in for the mobile ads SDK's buffer pool (no ad loads, so nothing is pooled). */
package j6;

public final class m11 {
    public m11(int size) {
    }
}
