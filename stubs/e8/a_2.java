/* Stand-in for Play Core's AppUpdateInfo: a = update availability (1 none, 2 available, 3 in progress). */
package e8;

import android.app.PendingIntent;

public class a_2 {
    public final int a;

    public a_2(int availability) {
        this.a = availability;
    }

    /** The pending intent of the update flow for the options; none while no update is offered. */
    public PendingIntent a(c_2 options) {
        return null;
    }
}
