package app.zoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.views.ZoomLayout;

/** Feeds the zoom layout's touches to the pinch detector and drags the zoomed photo with one finger. */
public final class ZoomLayoutTouchListener implements View.OnTouchListener {
    public final ZoomLayout layout;
    public final ScaleGestureDetector detector;

    public ZoomLayoutTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ZoomLayout z = layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (z.scale > ZoomLayout.MIN_ZOOM) {
                    z.mode = ZoomLayout.DRAG;
                    z.startX = event.getX() - z.prevDx;
                    z.startY = event.getY() - z.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (z.mode == ZoomLayout.DRAG) {
                    z.dx = event.getX() - z.startX;
                    z.dy = event.getY() - z.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                z.mode = ZoomLayout.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                z.mode = ZoomLayout.NONE;
                z.prevDx = z.dx;
                z.prevDy = z.dy;
                break;
            default:
        }
        detector.onTouchEvent(event);
        if (z.mode == ZoomLayout.ZOOM || z.mode == ZoomLayout.DRAG && z.scale >= ZoomLayout.MIN_ZOOM) {
            z.getParent().requestDisallowInterceptTouchEvent(true);
            z.applyScaleAndTranslation();
        }
        return true;
    }
}
