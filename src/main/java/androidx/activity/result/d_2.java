package androidx.activity.result;

import java.util.Collections;
import java.util.List;

/** List helper: e = append the given items to the list. */
public final class d_2 {
    public static void e(List list, Object... items) {
        Collections.addAll(list, items);
    }
}
