/* Stand-in for datatransport's parsed log response (a = nextRequestWaitMillis). */
package l4;

public final class h_2 {
    public final long a;

    public h_2(long a) {
        this.a = a;
    }
}
