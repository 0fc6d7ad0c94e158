/*
 * Both constants carry the same two methods, so each logs identically whichever one is used; the
 * names only tell the two uses apart. Neither keeps state.
 */
package app.listener;

import android.util.Log;

/** Callbacks of the home screen's review tasks: the request's failure and the flow's success. */
public enum ReviewTaskCallbacks implements p8.b_2, p8.c_2 {
    REQUEST_FAILURE,
    FLOW_COMPLETE;

    @Override
    public void b(Exception e) {
        Log.d("ContentValues", "In-App Review request failed: " + e.getMessage());
    }

    @Override
    public void c(Object result) {
        Log.d("ContentValues", "In-App Review flow complete");
    }
}
