/* Stand-in for Crashlytics' breadcrumb event receiver (a = register a breadcrumb handler). */
package a9;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<b9.a_2> handlers = new ArrayList<>();

    public void a(b9.a_2 handler) {
        handlers.add(handler);
    }
}
