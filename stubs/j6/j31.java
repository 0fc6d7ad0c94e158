/* Stand-in for the mobile ads SDK's task sequencer (kind = which of its tasks it runs; none runs here). */
package j6;

public final class j31 {
    public final int kind;

    public j31(int kind) {
        this.kind = kind;
    }
}
