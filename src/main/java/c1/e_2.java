package c1;

import java.util.ArrayList;
import java.util.Arrays;

/** List helper: c = a new modifiable list of the given items. */
public final class e_2 {
    public static ArrayList c(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }
}
