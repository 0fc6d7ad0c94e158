/*
 * While a finger is down, the photo editor's GL surface is hidden by making it fully transparent,
 * and it is restored on release.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

public final class GlSurfaceTouchListener implements View.OnTouchListener {

    private final PhotoEditorActivity activity;

    public GlSurfaceTouchListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Alpha 0 hides the surface without changing its visibility or layout.
                activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                break;
            case MotionEvent.ACTION_UP:
                activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                // ACTION_UP returns false; down, move and every other action fall through to
                // return true.
                return false;
        }
        return true;
    }
}
