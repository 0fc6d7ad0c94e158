/* Stand-in for the mobile ads SDK's flag registry: no ad feature is switched on here. */
package p6;

public final class ja_2 {
    public static final ja_2 r = new ja_2();

    public ja_2 a() {
        return this;
    }

    public Boolean A() {
        return Boolean.FALSE;
    }
}
