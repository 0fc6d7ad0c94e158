/*
 * Keeps the image as an int pixel array that every tool edits, and show copies it into the mutable
 * baseBitmap on screen. Touches are mapped from view to bitmap coordinates through the inverse
 * image matrix. A stroke snapshots the pixels on down, and on up addStep diffs against that
 * snapshot to record one history step. Undo and redo only move historyIndex and call applyHistory,
 * which replays the stored diffs. The auto tool runs ThresholdTask, which computes on a copy off
 * the UI thread and records its step on return, while isProcessing blocks touches.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.ImageUtils;

/**
 * The eraser's canvas: shows the cut-out and changes its pixels by touch. MODE 1 erases under the
 * brush, 2 (auto) clears the pixels near the touched colour, 3 draws a lasso that setCutMode cuts
 * inside or outside, 4 restores from the original image. Each change is one history step:
 * undoHistory[i] holds what undoing step i writes back and redoHistory[i] what redoing it writes,
 * as pairs of pixel index and colour. historyIndex is the last applied step (-1: none).
 */
public class EraserView extends ImageView {

    /** The pixel of the last auto tap: a new threshold does that tap again. */
    public static Point thresholdInput;

    /**
     * Mutable copy that is displayed; show writes pixels into it, so it always holds the current
     * edited image.
     */
    public Bitmap baseBitmap;
    /**
     * Unedited read-only copy of the image as it was given.
     */
    public Bitmap sourceImage;
    public ArrayList<int[]> undoHistory = new ArrayList<>();
    public ArrayList<int[]> redoHistory = new ArrayList<>();
    public int historyIndex = -1;
    /**
     * True between a down event and its up or cancel; moves outside that span are ignored.
     */
    public boolean drawing;
    /**
     * Set while a ThresholdTask runs; touches are refused until onPostExecute clears it.
     */
    public boolean isProcessing;
    public ProgressDialog progressDialog;
    public UndoRedoCallback undoRedoListener;
    public ProgressCallback actionListener;

    /**
     * Working pixels in row-major order (index y * width + x); every tool writes here before show
     * copies them out.
     */
    private int[] pixels;
    /**
     * Pixels as loaded; the restore tool copies from here.
     */
    private int[] original;
    private int width;
    private int height;
    /**
     * The step whose effect pixels currently hold; it differs from historyIndex only until
     * applyHistory runs.
     */
    private int appliedIndex = -1;
    /**
     * History index of the last auto step, or -1; only while it equals historyIndex does a new
     * threshold replace that step.
     */
    private int autoStep = -1;
    private int mode = 1;
    /**
     * Brush radius in view pixels, converted to bitmap pixels on each touch.
     */
    private int radius = 20;
    private int offset = 0;
    private int threshold = 30;
    private boolean touchEnabled;
    private boolean cutInside = true;
    /**
     * Pixel snapshot from the down event that addStep compares against on up.
     */
    private int[] strokeBefore;
    private float lastX;
    private float lastY;
    private float touchX;
    private float touchY;
    /**
     * Lasso points in bitmap coordinates, in touch order.
     */
    private final ArrayList<float[]> lasso = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    /** A new bitmap starts a new image (copied, so the caller may recycle it); baseBitmap is just shown again. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null && bitmap != baseBitmap) {
            sourceImage = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            baseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            width = baseBitmap.getWidth();
            height = baseBitmap.getHeight();
            pixels = new int[width * height];
            baseBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            original = pixels.clone();
            undoHistory.clear();
            redoHistory.clear();
            // A new image starts with no steps and no auto tap to repeat.
            historyIndex = appliedIndex = autoStep = -1;
            thresholdInput = null;
            // Displays the mutable copy, so edits written by show appear on screen.
            bitmap = baseBitmap;
        }
        super.setImageBitmap(bitmap);
    }

    /** Brings the pixels from the applied step to historyIndex, undoing or redoing the steps between. */
    public void applyHistory() {
        while (appliedIndex > historyIndex) {
            // Undo diffs go in reverse order: e.g. applied 3 and target 1 writes undo 3, then undo
            // 2.
            write(undoHistory.get(appliedIndex--));
        }
        while (appliedIndex < historyIndex) {
            write(redoHistory.get(++appliedIndex));
        }
        show();
    }

    /**
     * step holds index, colour pairs, so its length is always even.
     */
    private void write(int[] step) {
        for (int i = 0; i < step.length; i += 2) {
            pixels[step[i]] = step[i + 1];
        }
    }

    private void show() {
        baseBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    /** Records the change from before to the current pixels as a new step; later steps are dropped. */
    private boolean addStep(int[] before) {
        // A new step after undos discards the undone steps from both lists, keeping the two lists
        // the same length.
        while (undoHistory.size() > historyIndex + 1) {
            undoHistory.remove(undoHistory.size() - 1);
            redoHistory.remove(redoHistory.size() - 1);
        }
        // Changed pixels are counted first so each diff array is allocated at its exact size.
        int n = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != before[i]) {
                n++;
            }
        }
        // An action that changed nothing adds no step, but the listener and the display still
        // update.
        if (n > 0) {
            int[] undo = new int[2 * n];
            int[] redo = new int[2 * n];
            for (int i = 0, k = 0; i < pixels.length; i++) {
                if (pixels[i] != before[i]) {
                    // e.g. pixel 9 going from red to 0 stores 9, red in undo and 9, 0 in redo.
                    undo[k] = redo[k] = i;
                    undo[k + 1] = before[i];
                    redo[k + 1] = pixels[i];
                    k += 2;
                }
            }
            undoHistory.add(undo);
            redoHistory.add(redo);
            historyIndex++;
        }
        appliedIndex = historyIndex;
        if (undoRedoListener != null) {
            // The count is how many steps can be undone; redo is off because no step lies ahead of
            // a new one.
            undoRedoListener.setUndoState(historyIndex >= 0, historyIndex + 1);
            undoRedoListener.setRedoState(false, 0);
        }
        show();
        return n > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event to other views while the eraser is disabled, empty or
        // busy.
        if (!touchEnabled || pixels == null || isProcessing) {
            return false;
        }
        touchX = event.getX();
        // The offset moves the working point offset view pixels below the finger.
        touchY = event.getY() + offset;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {touchX, touchY};
        inverse.mapPoints(p);
        // Brush radius in bitmap pixels, so the brush covers the same screen area at any zoom.
        float r = inverse.mapRadius(radius);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            drawing = true;
            strokeBefore = pixels.clone();
            lasso.clear();
            lastX = p[0];
            lastY = p[1];
        } else if (!drawing) {
            return true;
        }
        if (mode == 1 || mode == 4) {
            float d = (float) Math.hypot(p[0] - lastX, p[1] - lastY);
            // Dabs are at most r / 2 apart so fast moves leave no gaps: with r 10 and a 23 px
            // move, 5 dabs land 4.6 px apart. On down d is 0, so one dab lands on the touch.
            int steps = Math.max(1, (int) Math.ceil(d / Math.max(1, r / 2)));
            for (int s = 1; s <= steps; s++) {
                dab(lastX + (p[0] - lastX) * s / steps, lastY + (p[1] - lastY) * s / steps, r);
            }
            show();
        } else if (mode == 3) {
            // Each event adds one point; the polygon is only cut when setCutMode is called.
            lasso.add(p);
        }
        lastX = p[0];
        lastY = p[1];
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            drawing = false;
            if (mode == 1 || mode == 4) {
                addStep(strokeBefore);
            } else if (mode == 2 && p[0] >= 0 && p[1] >= 0 && p[0] < width && p[1] < height) {
                thresholdInput = new Point((int) p[0], (int) p[1]);
                // Resetting autoStep makes a new tap add a new step instead of replacing the
                // previous auto step.
                autoStep = -1;
                isProcessing = true;
                new ThresholdTask(thresholdInput).execute();
            }
        }
        invalidate();
        return true;
    }

    /** Erases (MODE 1) or restores from the original (MODE 4) the pixels within r of (cx, cy). */
    private void dab(float cx, float cy, float r) {
        // Scans only the circle's bounding box, clamped to the bitmap, and tests each pixel's
        // centre.
        int y0 = Math.max(0, (int) (cy - r));
        int y1 = Math.min(height - 1, (int) (cy + r));
        int x0 = Math.max(0, (int) (cx - r));
        int x1 = Math.min(width - 1, (int) (cx + r));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                float dx = x + 0.5f - cx;
                float dy = y + 0.5f - cy;
                if (dx * dx + dy * dy <= r * r) {
                    int i = y * width + x;
                    // 0 is a fully transparent pixel.
                    pixels[i] = mode == 4 ? original[i] : 0;
                }
            }
        }
    }

    /** Cuts the drawn lasso: clears the pixels inside it (true) or outside it (false). */
    public void setCutMode(boolean inside) {
        // Remembered even when there is no lasso to cut.
        cutInside = inside;
        // Needs at least three points, a finished stroke and an image.
        if (lasso.size() < 3 || drawing || pixels == null) {
            return;
        }
        int[] before = pixels.clone();
        // Each edge crosses a row at most once, so lasso.size() slots suffice.
        float[] xs = new float[lasso.size()];
        // Even-odd scanline fill along each row's centre line.
        for (int y = 0; y < height; y++) {
            float cy = y + 0.5f;
            int n = 0;
            for (int i = 0; i < lasso.size(); i++) {
                float[] a = lasso.get(i);
                // Wrapping to point 0 closes the polygon.
                float[] b = lasso.get((i + 1) % lasso.size());
                // Only edges that cross the line count; horizontal edges are skipped, so the
                // division never has a zero denominator.
                if ((a[1] > cy) != (b[1] > cy)) {
                    xs[n++] = a[0] + (cy - a[1]) * (b[0] - a[0]) / (b[1] - a[1]);
                }
            }
            Arrays.sort(xs, 0, n);
            for (int x = 0, k = 0; x < width; x++) {
                // k counts crossings left of the pixel centre, and odd means inside: crossings 2.3
                // and 7.8 put pixel 3 (centre 3.5) inside and pixel 8 outside.
                while (k < n && xs[k] < x + 0.5f) {
                    k++;
                }
                if ((k % 2 == 1) == cutInside) {
                    pixels[y * width + x] = 0;
                }
            }
        }
        lasso.clear();
        addStep(before);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Ends any stroke and drops an unfinished lasso, so no half-drawn state carries over into
        // the new tool.
        drawing = false;
        lasso.clear();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        // Takes effect on the next ThresholdTask; setting it reruns nothing.
        this.threshold = threshold;
    }

    public void enableTouch(boolean enable) {
        touchEnabled = enable;
    }

    public void setUndoRedoListener(UndoRedoCallback listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ProgressCallback listener) {
        actionListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing && (mode == 1 || mode == 4)) {
            // Drawn in view coordinates at the offset touch point, using the view-pixel radius.
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
        if (lasso.size() > 1) {
            Path path = new Path();
            path.moveTo(lasso.get(0)[0], lasso.get(0)[1]);
            for (float[] p : lasso) {
                path.lineTo(p[0], p[1]);
            }
            // Lasso points are in bitmap coordinates; the image matrix maps them back onto the
            // screen.
            path.transform(getImageMatrix());
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The auto tool: clears the pixels joined to the seed whose colour is within the threshold of
     * the seed's (the rule of the background removal). Done again right after that tap's step, it
     * replaces the step.
     */
    public class ThresholdTask extends AsyncTask<Void, Void, int[]> {
        private final Point seed;
        private int[] before;

        public ThresholdTask(Point seed) {
            this.seed = seed;
        }

        @Override
        protected void onPreExecute() {
            // Undoes the previous auto step only while it is still the latest one, so the new
            // result replaces it instead of stacking on it.
            if (seed != null && autoStep >= 0 && autoStep == historyIndex) {
                historyIndex--;
                applyHistory();
            }
            // Taken after that undo, so the new step diffs against the image as it was before the
            // replaced tap.
            before = pixels.clone();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (actionListener != null) {
                actionListener.showProgress(0);
            }
        }

        @Override
        protected int[] doInBackground(Void... voids) {
            // No seed gives a null result, so nothing changes and only the dialog closes.
            if (seed == null) {
                return null;
            }
            // Works on a copy, so pixels stays untouched while this runs off the UI thread.
            int[] out = before.clone();
            ImageUtils.clearSimilar(out, width, height, seed.x, seed.y, threshold);
            return out;
        }

        @Override
        protected void onPostExecute(int[] result) {
            if (result != null) {
                pixels = result;
                // If nothing was cleared, no step is added and the next threshold change cannot
                // replace anything.
                autoStep = addStep(before) ? historyIndex : -1;
            }
            isProcessing = false;
            progressDialog.dismiss();
            if (actionListener != null) {
                actionListener.showProgress(100);
            }
        }
    }

    public interface UndoRedoCallback {
        /**
         * enabled says whether a step can be undone; count says how many can.
         */
        void setUndoState(boolean enabled, int count);

        void setRedoState(boolean enabled, int count);
    }

    public interface ProgressCallback {
        void showProgress(int progress);
    }
}
