/*
 * Adapts an AdHelper.ResultCallback to PhotoEditorActivity: each onRefresh call builds a new inner
 * SaveAndShareTask on that activity and executes it.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import ads.AdHelper;

public final class PhotoEditorCallback implements AdHelper.ResultCallback {
    public final PhotoEditorActivity activity;

    public PhotoEditorCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
       this.activity.new SaveAndShareTask().execute();
    }
}
