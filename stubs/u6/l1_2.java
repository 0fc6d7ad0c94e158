/* Stand-in for the mobile ads SDK's configuration defaults. */
package u6;

public final class l1_2 {
}
