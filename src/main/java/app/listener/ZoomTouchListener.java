/*
 * On every touch event, installs a ScaleGestureDetector-based ZoomLayoutTouchListener on the
 * activity's zoom layout.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.views.ZoomLayout;
import app.zoom.ZoomLayoutTouchListener;

public final class ZoomTouchListener implements View.OnTouchListener {

    private final PhotoEditorActivity activity;

    public ZoomTouchListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ZoomLayout zoomLayout = activity.zoomLayout;
        // A new detector, with zoomLayout as its gesture listener, is built for each event. It
        // replaces whatever touch listener zoomLayout had.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(activity, zoomLayout);
        zoomLayout.setOnTouchListener(new ZoomLayoutTouchListener(zoomLayout, scaleGestureDetector));
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
