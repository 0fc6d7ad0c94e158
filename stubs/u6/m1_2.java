/* Stand-in for the mobile ads SDK's holder of the configuration defaults. */
package u6;

public final class m1_2 {
    public static final l1_2 b = new l1_2();
}
