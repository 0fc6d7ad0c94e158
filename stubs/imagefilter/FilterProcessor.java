/*
 * Stand-in for the GPU image filter library's renderer (GL can't run here): it holds the image,
 * queues the tasks the screen hands it and, once they ran, gives back the filtered image.
 */
package imagefilter;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

public class FilterProcessor {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private Bitmap image;
    private Bitmap output;

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        output = bitmap;
    }

    public void runOnDraw(Runnable task) {
        pending.add(task);
    }

    public void setFilter(OpacityFilter filter) {
        output = filter.apply(image);
    }

    public Bitmap capture() {
        while (!pending.isEmpty()) {
            pending.poll().run();
        }
        return output;
    }
}
