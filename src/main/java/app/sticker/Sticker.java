/*
 * Base of every sticker: a subclass supplies its size, drawing and opacity, and the shared matrix
 * places it. Hit tests, corners, centre and angle all come from mapping the frame through that one
 * matrix, so the matrix is the sticker's only placement state.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on the editor's sticker canvas: its content is drawn in its own frame (0, 0, width,
 * height) and placed on the canvas by matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    /** A hidden sticker (its text is being edited) is neither drawn nor merged. */
    public boolean visible = true;
    public boolean isFlippedHorizontally;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** Alpha from 0 (clear) to 255 (opaque). */
    public abstract void setOpacity(int alpha);

    /**
     * Returns the live matrix, so changing it moves the sticker.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix m) {
        // Copies the values, so the caller may keep changing m.
        matrix.set(m);
    }

    /** The corners left-top, right-top, left-bottom, right-bottom on the canvas (x, y pairs). */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Rotation on the canvas in degrees. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        // For a rotation θ with uniform scale s, scaleX is s·cosθ and skewY is s·sinθ, so atan2
        // gives θ: a quarter turn reads 0 and s, giving 90.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public boolean contains(float x, float y) {
        // Maps the touch back into the sticker's own frame, so rotated or scaled stickers hit-test
        // exactly; points on an edge count as inside.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
