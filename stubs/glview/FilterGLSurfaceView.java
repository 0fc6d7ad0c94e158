/*
 * Stand-in for the GPU image view of the filter library (a GLSurfaceView that renders the image
 * through a filter config). GL renderers can't run here: it shows the image as it is, keeps the
 * config it is given, and runs queued events at once.
 */
package glview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class FilterGLSurfaceView extends ImageView {
    public Bitmap bitmap;
    public String filterConfig = "";

    public FilterGLSurfaceView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void queueEvent(Runnable event) {
        // Runs the event before returning, unlike GLSurfaceView.queueEvent, which posts it to the
        // GL thread and returns first.
        event.run();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }
}
