/*
 * On click, shows an ad through the AdHelper singleton and passes an ActivityActionCallback for
 * this filter activity with the argument 1.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.FilterActivity;

import ads.AdHelper;
import callback.ActivityActionCallback;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.getInstance().showAd(activity, new ActivityActionCallback(activity, 1));
    }
}
