/*
 * Stand-in for the filter library's GL-thread event that reads the rendered image back: here the
 * rendered image is the shown image, handed back as a copy.
 */
package glview;

public final class BitmapQueryRunnable implements Runnable {
    public final FilterGLSurfaceView view;
    public final FilterGLSurfaceView.QueryResultBitmapCallback callback;

    public BitmapQueryRunnable(FilterGLSurfaceView view, FilterGLSurfaceView.QueryResultBitmapCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.get(view.bitmap.copy(view.bitmap.getConfig(), true));
    }
}
