package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

/** Bitmap helpers shared by the remove-background and eraser screens. */
public class ImageUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The drawable (a checker tile) repeated over width x height. */
    public static Bitmap loadBackground(Context context, int resId, int width, int height) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        int tw = tile.getWidth(), th = tile.getHeight();
        int[] tilePixels = new int[tw * th];
        tile.getPixels(tilePixels, 0, tw, 0, 0, tw, th);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = tilePixels[(y % th) * tw + x % tw];
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static void setBackgroundPreference(Context context, int resId) {
        context.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit().putInt("background", resId).apply();
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Makes transparent every pixel 4-connected to the seed whose colour is within threshold of the
     * seed's (largest channel difference); transparent pixels are not crossed. Returns the count.
     */
    public static int clearSimilar(int[] pixels, int width, int height, int seedX, int seedY, int threshold) {
        if (seedX < 0 || seedY < 0 || seedX >= width || seedY >= height) {
            return 0;
        }
        int seed = pixels[seedY * width + seedX];
        if ((seed >>> 24) == 0) {
            return 0;
        }
        int sr = (seed >> 16) & 255, sg = (seed >> 8) & 255, sb = seed & 255;
        int[] stack = new int[64];
        int top = 0;
        stack[top++] = seedY * width + seedX;
        pixels[seedY * width + seedX] = 0;
        int cleared = 1;
        while (top > 0) {
            int p = stack[--top];
            int x = p % width, y = p / width;
            for (int k = 0; k < 4; k++) {
                int nx = x + (k == 0 ? 1 : k == 1 ? -1 : 0);
                int ny = y + (k == 2 ? 1 : k == 3 ? -1 : 0);
                if (nx < 0 || ny < 0 || nx >= width || ny >= height) {
                    continue;
                }
                int q = ny * width + nx;
                int c = pixels[q];
                if ((c >>> 24) == 0) {
                    continue;
                }
                int d = Math.max(Math.abs(((c >> 16) & 255) - sr),
                        Math.max(Math.abs(((c >> 8) & 255) - sg), Math.abs((c & 255) - sb)));
                if (d <= threshold) {
                    pixels[q] = 0;
                    cleared++;
                    if (top == stack.length) {
                        stack = Arrays.copyOf(stack, top * 2);
                    }
                    stack[top++] = q;
                }
            }
        }
        return cleared;
    }
}
