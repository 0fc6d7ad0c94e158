/*
 * Draws a row of dots with a degree label and turns horizontal drags into degree changes. Pixels
 * and degrees are tied by pointSpacing / degreeInterval. setCurrentDegree and onTouchEvent both
 * keep currentDegree and scrollOffset in step, and onDraw shifts every dot left by scrollOffset
 * from the centre. The listener hears only changes made by dragging, never those made through
 * setCurrentDegree.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler that is dragged sideways to pick a degree between minDegree and maxDegree: one mark
 * every degreeInterval degrees, pointSpacing pixels apart, the current degree written in the
 * centre. scrollOffset is the ruler's shift in pixels (degree * pointSpacing / degreeInterval).
 */
public class DegreeSeekBar extends View {
    public int minDegree = -45;
    public int maxDegree = 45;
    public int currentDegree;
    public int scrollOffset;
    public float pointSpacing;
    public int degreeInterval = 5;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int centerTextColor = Color.WHITE;
    private float lastX;
    private OnDegreeChangeListener listener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marks are 10 dp apart: on a density-2 screen pointSpacing is 20 px, and with 5° per
        // mark that makes 4 px per degree.
        pointSpacing = 10 * getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
    }

    public void setScrollingListener(OnDegreeChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentDegree(int degree) {
        currentDegree = Math.max(minDegree, Math.min(maxDegree, degree));
        // With 20 px spacing, degree 30 gives an offset of 30*20/5 = 120 px. The listener is not
        // called here.
        scrollOffset = (int) (currentDegree * pointSpacing / degreeInterval);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the starting x is kept; returning true claims the gesture, so the move
                // events that follow come to this view.
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, towards higher degrees.
                int offset = scrollOffset + (int) (lastX - event.getX());
                lastX = event.getX();
                // The unclamped offset is turned back into degrees: 37 px with 20 px spacing gives
                // 37*5/20 = 9.25, which rounds to 9 and is then clamped to the min..max range.
                int degree = Math.max(minDegree, Math.min(maxDegree, Math.round(offset * degreeInterval / pointSpacing)));
                // The offset is clamped to the pixel range of the degree limits. Dragging past an
                // end therefore stores no slack that would have to be undone before the degree
                // moves back.
                scrollOffset = Math.max((int) (minDegree * pointSpacing / degreeInterval),
                        Math.min((int) (maxDegree * pointSpacing / degreeInterval), offset));
                // The listener fires only when the rounded degree changes, not on every move
                // event.
                if (degree != currentDegree) {
                    currentDegree = degree;
                    if (listener != null) {
                        listener.onDegreeChanged(degree);
                    }
                }
                invalidate();
                return true;
            // Up, cancel and all other events are still consumed, without any change of state.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
        // The dots step by degreeInterval from minDegree: with -45..45 and a step of 5, that is 19
        // dots.
        for (int degree = minDegree; degree <= maxDegree; degree += degreeInterval) {
            float x = centerX + degree * pointSpacing / degreeInterval - scrollOffset;
            // Dots at multiples of twice the interval are larger. With a step of 5, degrees -40,
            // -30 … 40 get radius 4 and the odd fives get radius 2. Java's % keeps the sign, so
            // -40 % 10 is 0 as well.
            canvas.drawCircle(x, centerY, degree % (degreeInterval * 2) == 0 ? 4 : 2, pointPaint);
        }
        int color = textPaint.getColor();
        textPaint.setColor(centerTextColor);
        // The label sits one text size above the centre line, in centerTextColor. The paint's
        // colour is restored afterwards, so the colour given to setTextColor is not lost.
        canvas.drawText(currentDegree + "°", centerX, centerY - textPaint.getTextSize(), textPaint);
        textPaint.setColor(color);
    }

    public interface OnDegreeChangeListener {
        void onDegreeChanged(int degree);
    }
}
