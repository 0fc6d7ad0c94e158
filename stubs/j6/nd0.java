/* Stand-in for the mobile ads SDK's constants class. */
package j6;

public final class nd0 {
    public static int M;
}
