package app.util;

import java.util.Collections;
import java.util.List;

public final class ListHelper {
    /** Adds the items at the end of the list, in order. */
    @SafeVarargs
    public static <T> void append(List<T> list, T... items) {
        Collections.addAll(list, items);
    }
}
