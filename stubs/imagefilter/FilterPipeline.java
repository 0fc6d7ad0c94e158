/* Stand-in for the GPU image filter library's entry object (image, filter, renderer, output). */
package imagefilter;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterPipeline {
    public final FilterProcessor processor = new FilterProcessor();
    public Bitmap currentBitmap;
    public OpacityFilter filter;

    public FilterPipeline(Context context) {
    }

    public Bitmap getOutput() {
        return processor.capture();
    }
}
