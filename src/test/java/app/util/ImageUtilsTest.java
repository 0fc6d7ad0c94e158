/*
 * Checks ImageUtils.clearSimilar on a 4 x 3 grid stored row by row. From a seed pixel it sets to 0
 * the opaque pixels joined to it through edges, never corners, whose largest channel difference
 * from the seed is at most the threshold, and it returns how many it cleared.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The colour rule shared by the automatic background removal and the eraser's auto tool. */
public class ImageUtilsTest {
    /**
     * 0x80 is 128, 0x94 is 148 and 0xA8 is 168, which gives the differences of 20 and 40 described
     * below.
     */
    private static final int S = 0xFF808080, N = 0xFF949494, G = 0xFFA8A8A8, X = 0xFF000000;
    private static final int T = 0x00808080, M = 0xFF809580;

    @Test
    public void clearsJoinedPixelsWithinTheThresholdOfTheSeedOnly() {
        int[] px = {
                S, S, X, S,
                N, T, S, S,
                G, S, X, M};
        // N is 20 away on every channel (the largest counts, not the sum); G is 40 from the seed but
        // 20 from N; T has the seed's colour but is transparent; (2,1) touches a cleared pixel only
        // diagonally.
        assertEquals(3, ImageUtils.clearSimilar(px, 4, 3, 0, 0, 20));
        assertArrayEquals(new int[]{
                0, 0, X, S,
                0, T, S, S,
                G, S, X, M}, px);
        // M is 21 from its neighbour S on one channel: only the seed itself goes.
        assertEquals(1, ImageUtils.clearSimilar(px, 4, 3, 3, 2, 20));
        // Index 11 is (3, 2), and index 7 is the pixel just above it.
        assertEquals(S, px[11 - 4]);
        assertEquals(0, px[11]);
        // A transparent seed or one outside the image clears nothing.
        assertEquals(0, ImageUtils.clearSimilar(px, 4, 3, 1, 1, 255));
        assertEquals(0, ImageUtils.clearSimilar(px, 4, 3, 4, 0, 255));
        assertEquals(T, px[5]);
    }
}
