/*
 * Stand-in for the app's callback that puts a loaded native ad into its container view; no ad ever
 * loads, so the container stays empty.
 */
package ads;

import android.content.Context;
import android.view.View;

public final class NativeAdLoadedListener {
    public NativeAdLoadedListener(AdHelper adHelper, View container, Context context) {
    }
}
