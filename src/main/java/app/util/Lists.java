package app.util;

import java.util.ArrayList;
import java.util.Arrays;

public final class Lists {
    /** A new modifiable list of the given items, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
