/*
 * Stand-in for Play Core's AppUpdateManager (b = getAppUpdateInfo, a = start the update flow).
 * The Play Store can't be reached here: there is never an update.
 */
package e8;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import p8.o;

public class b_2 {
    public b_2(Context context) {
    }

    public o b() {
        return o.forResult(new a_2(1));
    }

    public boolean a(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }
}
