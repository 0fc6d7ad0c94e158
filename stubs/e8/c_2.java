/* Stand-in for Play Core's AppUpdateOptions; c() = the default (immediate) options. */
package e8;

public class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
