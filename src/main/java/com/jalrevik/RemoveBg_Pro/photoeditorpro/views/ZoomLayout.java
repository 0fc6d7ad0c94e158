/*
 * Pinch events reach the ScaleGestureDetector callbacks, which only store a new clamped scale.
 * applyScaleAndTranslation then limits the shift to that scale and applies both to the first
 * child. The view changes only when applyScaleAndTranslation is called, since onScale does not
 * touch the child.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the photo: a pinch zooms it between MIN_ZOOM and MAX_ZOOM, and a zoomed photo can be
 * dragged within its frame.
 */
public class ZoomLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final float MIN_ZOOM = 1f, MAX_ZOOM = 4f;
    public static final int NONE = 0, DRAG = 1, ZOOM = 2;
    public int mode = NONE;
    public float scale = 1f;
    public float startX, startY, dx, dy, prevDx, prevDy;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors compound: at scale 2, a factor of 1.5 gives 3, and another 1.5 gives 4.5, which
        // is clamped to 4.
        scale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * detector.getScaleFactor()));
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /** Keeps the shift within what the zoom leaves outside the frame, then zooms and shifts the photo. */
    public void applyScaleAndTranslation() {
        // The layout needs a child: on an empty layout getChildAt(0) returns null and the next
        // line throws.
        View child = getChildAt(0);
        // The limit is half the extra size the zoom adds. A 400 px child at scale 2 gives
        // (400-200)/2*2 = 200 px each way; at scale 1 it is 0, so the photo cannot be dragged.
        float maxDx = (child.getWidth() - child.getWidth() / scale) / 2 * scale;
        float maxDy = (child.getHeight() - child.getHeight() / scale) / 2 * scale;
        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);
        // Scaling is about the child's pivot, its centre unless set otherwise, which is why the
        // limit is the same on both sides.
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }
}
