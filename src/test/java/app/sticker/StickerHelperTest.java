/*
 * Exercises StickerHelper's standalone utilities one per test. They cover the colour presets,
 * string interleaving, texture coordinates for each rotation and flip, map capacity, byte
 * escaping, and wrapping and unwrapping coroutine results. The last tests check the single-entry
 * map, the index shift, the corner path from WaveOffsetHandler and the offset applied to it, and
 * the thread priority of the background executor.
 */
package app.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Process;

import com.google.android.material.shape.ShapePath;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** StickerHelper's utilities, the corner path and the background executor's priority. */
@RunWith(RobolectricTestRunner.class)
public class StickerHelperTest {
    @Test
    public void presetColorsAreValidColoursInOrder() {
        List colors = StickerHelper.presetColors();
        assertEquals(102, colors.size());
        assertEquals("#00000000", colors.get(0));
        assertEquals("#FFFFFF", colors.get(1));
        assertEquals("#000000", colors.get(5));
        assertEquals("#FFC300", colors.get(101));
        // Color.parseColor throws IllegalArgumentException on an unknown string, so the loop fails
        // on any bad entry.
        for (Object c : colors) {
            Color.parseColor((String) c);
        }
    }

    @Test
    public void interleaveAcceptsAFirstStringOfEqualOrOneMoreLength() {
        // Characters alternate starting with the first string: a, d, b, e, c.
        assertEquals("adbec", StickerHelper.interleave("abc", "de"));
        assertEquals("abab", StickerHelper.interleave("aa", "bb"));
        // A longer second string, or a first string two or more characters longer, is rejected.
        assertThrows(IllegalArgumentException.class, () -> StickerHelper.interleave("a", "bc"));
        assertThrows(IllegalArgumentException.class, () -> StickerHelper.interleave("abc", "d"));
    }

    @Test
    public void texCoordsFollowRotationAndFlips() {
        assertArrayEquals(new float[]{0, 1, 1, 1, 0, 0, 1, 0}, StickerHelper.getTexCoords(1, false, false), 0f);
        // The first flag mirrors horizontally, so each x becomes 1 - x: the pair (0, 1) becomes
        // (1, 1).
        assertArrayEquals(new float[]{1, 1, 0, 1, 1, 0, 0, 0}, StickerHelper.getTexCoords(1, true, false), 0f);
        assertArrayEquals(new float[]{1, 0, 1, 1, 0, 0, 0, 1}, StickerHelper.getTexCoords(2, false, true), 0f);
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 1, 0, 0}, StickerHelper.getTexCoords(4, true, true), 0f);
        // Flipping makes a copy: the shared table stays as it was.
        assertArrayEquals(new float[]{0, 1, 1, 1, 0, 0, 1, 0}, StickerHelper.uvDefault, 0f);
        // Rotation 0 has no table and is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> StickerHelper.getTexCoords(0, false, false));
    }

    @Test
    public void growCapacityLeavesRoomForALoadFactorOfThreeQuarters() {
        // Below 3 the size grows by one. Otherwise it is size / 0.75 + 1, for example 12 / 0.75 +
        // 1 = 17. From 2^30 upward the answer is Integer.MAX_VALUE, and a negative size comes back
        // unchanged.
        assertEquals(1, StickerHelper.growCapacity(0));
        assertEquals(3, StickerHelper.growCapacity(2));
        assertEquals(5, StickerHelper.growCapacity(3));
        assertEquals(17, StickerHelper.growCapacity(12));
        assertEquals(Integer.MAX_VALUE, StickerHelper.growCapacity(1 << 30));
        assertEquals(-1, StickerHelper.growCapacity(-1));
    }

    @Test
    public void escapeBytesEscapesControlQuoteAndNonPrintableBytes() {
        byte[] bytes = {'a', '\n', '\t', 7, '"', '\'', '\\', 1, (byte) 0xFF, '~'};
        // Named escapes cover newline, tab, bell, quotes and backslash. Any other unprintable byte
        // becomes three octal digits, so 1 is \001 and 0xFF is \377, while ~ stays as it is.
        assertEquals("a\\n\\t\\a\\\"\\'\\\\\\001\\377~", StickerHelper.escapeBytes(new p6.r6_2(bytes)));
    }

    @Test
    public void wrapResultAndUnwrapFailure() {
        Function1 handler = t -> null;
        // With no cancellation handler the value itself comes back, not wrapped.
        assertEquals("v", StickerHelper.wrapResult("v", null));
        CancellableResult withHandler = (CancellableResult) StickerHelper.wrapResult("v", handler);
        assertEquals("v", withHandler.result);
        assertSame(handler, withHandler.onCancellation);

        IllegalStateException error = new IllegalStateException("x");
        // A failure Result becomes a CompletedExceptionally that holds the very same exception.
        CompletedExceptionally failed = (CompletedExceptionally) StickerHelper.wrapResult(ResultKt.createFailure(error), handler);
        assertSame(error, failed.cause);
        // unwrapFailure turns that back into a Result.Failure and returns any other value as it
        // is.
        assertSame(error, ((Result.Failure) StickerHelper.unwrapFailure(failed)).exception);
        assertEquals("v", StickerHelper.unwrapFailure("v"));
    }

    @Test
    public void toSingletonMapKeepsTheOnlyEntryInAnUnmodifiableMap() {
        Map single = StickerHelper.toSingletonMap(new java.util.HashMap<>(Collections.singletonMap("k", 1)));
        assertEquals(Collections.singletonMap("k", 1), single);
        // The map it returns cannot be changed, so adding a key throws.
        assertThrows(UnsupportedOperationException.class, () -> single.put("j", 2));
    }

    @Test
    public void mapIndexShiftsZeroToFourAndSendsTheRestToZero() {
        for (int i = 0; i < 5; i++) {
            // Inputs 0 to 4 come out as 1 to 5.
            assertEquals(i + 1, StickerHelper.mapIndex(i));
        }
        // Any input outside 0 to 4, above or below, maps to 0.
        assertEquals(0, StickerHelper.mapIndex(5));
        assertEquals(0, StickerHelper.mapIndex(-1));
    }

    @Test
    public void cornerPathCutsFromTheLeftEdgeToTheTopEdge() {
        ShapePath path = new ShapePath();
        // With 0.5 and 10 the cut starts 5 down the left edge and ends 5 along the top edge, since
        // 0.5 * 10 = 5.
        new WaveOffsetHandler().getCornerPath(path, 90f, 0.5f, 10f);
        assertEquals(0f, path.startX, 0f);
        assertEquals(5f, path.startY, 0f);
        assertEquals(5f, path.endX, 1e-5f);
        assertEquals(0f, path.endY, 1e-5f);
        // After applyOffset the end's x equals the first argument, 7, while it stays on the top
        // edge.
        StickerHelper.INSTANCE.applyOffset(7f, 3f, 1f, path);
        assertEquals(7f, path.endX, 0f);
        assertEquals(0f, path.endY, 0f);
    }

    @Test
    public void backgroundExecutorRunsAtLoweredPriority() throws Exception {
        ExecutorService executor = (ExecutorService) StickerHelper.INSTANCE.a_9();
        // The submitted task reads the priority of its own worker thread.
        int priority = executor.submit(() -> Process.getThreadPriority(Process.myTid())).get();
        executor.shutdown();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority);
        // Lower numbers mean higher priority on Android, so the test thread ranks above the
        // background workers.
        assertTrue(Process.getThreadPriority(Process.myTid()) < priority);
    }
}
