/*
 * Stand-in for Crashlytics' analytics deferred proxy: a = the event logger, b = the breadcrumb
 * source, c = the breadcrumb handlers waiting for it.
 */
package y8;

import java.util.ArrayList;

public final class a_2 {
    public volatile a9.a_2 a;
    public volatile a9.d_2 b;
    public final ArrayList<b9.a_2> c = new ArrayList<>();
}
