/*
 * When the ad helper reports completion, this sends a back press to the preview activity held by
 * the given BackCallback.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PreviewActivity;

import ads.AdHelper;

public final class BackPressListener implements AdHelper.ResultCallback {
    public final PreviewActivity.BackCallback outer;

    public BackPressListener(PreviewActivity.BackCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        outer.activity.onBackPressed();
    }
}
