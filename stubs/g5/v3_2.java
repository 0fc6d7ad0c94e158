/* Stand-in for the mobile ads SDK's parcel of native ad options (no ad ever loads). */
package g5;

import z4.o;

public final class v3_2 {
    public v3_2(o options) {
    }
}
