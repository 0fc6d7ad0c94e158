/* Stand-in for Play Core's provider preconditions (g = a provided value must not be null). */
package g4;

import java.util.Objects;

public final class q {
    public static Object g(Object value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
