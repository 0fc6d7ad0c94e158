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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (layout.scale > ZoomLayout.MIN_ZOOM) {
                    layout.mode = ZoomLayout.DRAG;
                    layout.startX = event.getX() - layout.prevDx;
                    layout.startY = event.getY() - layout.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.mode == ZoomLayout.DRAG) {
                    layout.dx = event.getX() - layout.startX;
                    layout.dy = event.getY() - layout.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.mode = ZoomLayout.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                layout.mode = ZoomLayout.NONE;
                layout.prevDx = layout.dx;
                layout.prevDy = layout.dy;
                break;
            default:
        }
        detector.onTouchEvent(event);
        if (layout.mode == ZoomLayout.ZOOM || layout.mode == ZoomLayout.DRAG && layout.scale >= ZoomLayout.MIN_ZOOM) {
            layout.getParent().requestDisallowInterceptTouchEvent(true);
            layout.applyScaleAndTranslation();
        }
        return true;
    }
}
