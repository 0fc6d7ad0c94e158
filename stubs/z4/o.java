/* Stand-in for the mobile ads SDK's native ad options and their builder (no ad ever loads). */
package z4;

public final class o {
    public o(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
