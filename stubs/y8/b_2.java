/* Stand-in for Crashlytics' analytics listener: a = origin event receiver, b = breadcrumb receiver. */
package y8;

public final class b_2 {
    public a9.a_2 a;
    public a9.d_2 b;
}
