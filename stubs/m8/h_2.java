/* Stand-in for Play Core's review service binding over a context. */
package m8;

import android.content.Context;

public class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
