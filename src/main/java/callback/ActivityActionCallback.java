package callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.FilterActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import ads.AdHelper;

/** Runs after the ad step of the filter screen's save: hands the shown image back to the editor. */
public final class ActivityActionCallback implements AdHelper.ResultCallback {
    public final FilterActivity activity;
    public final int action;

    public ActivityActionCallback(FilterActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onComplete() {
        SharedBitmaps.photo = ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "done");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
