/*
 * Stand-in for the GPU image filter library's opacity blend filter (its GL renderer can't run
 * here): the blend of the overlay over the photo at the given opacity is computed on the CPU.
 */
package imagefilter;

import android.graphics.Bitmap;

public class OpacityFilter {
    public final float opacity;
    public Bitmap overlay;

    public OpacityFilter(float opacity) {
        this.opacity = opacity;
    }

    public void combine(Bitmap overlay) {
        this.overlay = overlay;
    }

    /** The overlay, stretched to the photo's size, mixed over it by opacity x the overlay's alpha. */
    public Bitmap apply(Bitmap photo) {
        if (photo == null || overlay == null) {
            return photo;
        }
        int w = photo.getWidth(), h = photo.getHeight();
        int ow = overlay.getWidth(), oh = overlay.getHeight();
        int[] base = new int[w * h];
        int[] top = new int[ow * oh];
        photo.getPixels(base, 0, w, 0, 0, w, h);
        overlay.getPixels(top, 0, ow, 0, 0, ow, oh);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int o = top[(y * oh / h) * ow + x * ow / w];
                float a = opacity * (o >>> 24) / 255f;
                int b = base[y * w + x];
                int out = b & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int cb = (b >> shift) & 255, co = (o >> shift) & 255;
                    out |= Math.round(cb + (co - cb) * a) << shift;
                }
                base[y * w + x] = out;
            }
        }
        return Bitmap.createBitmap(base, w, h, Bitmap.Config.ARGB_8888);
    }
}
