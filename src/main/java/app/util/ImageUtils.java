package app.util;

public class ImageUtils {

    public static int clearSimilar(int[] pixels, int width, int height, int seedX, int seedY, int threshold) {
        if (seedX < 0 || seedY < 0 || seedX >= width || seedY >= height) {
            return 0;
        }
        int seed = pixels[seedY * width + seedX];
        if ((seed >>> 24) == 0) {
            return 0;
        }
        int sr = (seed >> 16) & 255, sg = (seed >> 8) & 255, sb = seed & 255;
        int[] stack = new int[width * height];
        int top = 0;
        int cleared = 0;
        stack[top++] = seedY * width + seedX;
        pixels[seedY * width + seedX] = 0;
        cleared++;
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
                    stack[top++] = q;
                }
            }
        }
        return cleared;
    }
}
