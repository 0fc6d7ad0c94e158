package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.FilterActivity;

import imagefilter.FilterPipeline;
import imagefilter.OpacityFilter;

public final class FilterTouchListener implements View.OnTouchListener {
    public final FilterActivity activity;

    public FilterTouchListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean handled = true;
        // Actions other than a press or a release, such as moves, change nothing but
        // still report the touch as handled.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                // Released: restore the chosen filter intensity.
                activity.opacityFilter = new OpacityFilter(activity.opacity);
                activity.filterPipeline = new FilterPipeline(activity);
                activity.applyFilter();
                // Returning false on release lets the view's own handling still see the up event.
                handled = false;
            }
        } else {
            // Pressed: show the image with zero filter intensity.
            activity.opacityFilter = new OpacityFilter(0.0F);
            activity.filterPipeline = new FilterPipeline(activity);
            activity.applyFilter();
        }
        return handled;
    }
}
