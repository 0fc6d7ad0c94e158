/*
 * Tests GifEncoderSupport's unrelated helpers under Robolectric. The first group checks ten-limb
 * field arithmetic modulo 2^255 - 19 through toBytes, whose 32-byte output is little-endian and
 * always fully reduced. The next test checks the encoder that copies a GIF drawable's data into a
 * file. The last checks describeObject's text for coroutine objects. Small helpers build the
 * inputs and expected bytes, and every check compares them exactly.
 */
package app.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Field arithmetic mod 2^255-19, the GIF encoder, describeObject. */
@RunWith(RobolectricTestRunner.class)
public class GifEncoderSupportTest {
    // Limbs of 2^255 - 19.
    private static final long[] P = {67108845, 33554431, 67108863, 33554431, 67108863, 33554431, 67108863,
            33554431, 67108863, 33554431};

    /**
     * Makes an element whose whole value sits in limb 0, with the other nine limbs zero.
     */
    private static long[] fe(long low) {
        long[] h = new long[10];
        h[0] = low;
        return h;
    }

    /**
     * Builds the expected toBytes output: the given bytes first, least significant first, then
     * zeros up to 32. Each int is cut to a byte, so 0xff becomes -1.
     */
    private static byte[] bytes(int... low) {
        byte[] b = new byte[32];
        for (int i = 0; i < low.length; i++) {
            b[i] = (byte) low[i];
        }
        return b;
    }

    @Test
    public void fieldArithmeticOnSmallValues() {
        long[] h = new long[10];
        // 3 + 5 = 8 stays in limb 0, so only byte 0 is set.
        GifEncoderSupport.addElements(h, fe(3), fe(5));
        assertArrayEquals(bytes(8), GifEncoderSupport.toBytes(h));
        // h is overwritten by each call. 300 * 500 = 150000 = 0x0249F0, written lowest byte first
        // as f0 49 02.
        GifEncoderSupport.multiplyElements(h, fe(300), fe(500));
        assertArrayEquals(bytes(0xf0, 0x49, 0x02), GifEncoderSupport.toBytes(h));
        // The square lies above limb 0, so this checks that products are carried into the higher
        // limbs.
        GifEncoderSupport.squareElement(h, fe(1 << 25));
        // 2^50 lies in limb 1 and 2 after the carry: byte 6 = 0x04.
        assertArrayEquals(bytes(0, 0, 0, 0, 0, 0, 4), GifEncoderSupport.toBytes(h));
    }

    @Test
    public void valuesPastTheModulusAreReduced() {
        // P in limb form must come out as zero, which shows toBytes reduces to the canonical
        // residue instead of copying the raw limbs.
        assertArrayEquals(new byte[32], GifEncoderSupport.toBytes(P));
        long[] h = new long[10];
        // p + 7 is congruent to 7, so the sum must reduce back to a single byte.
        GifEncoderSupport.addElements(h, P, fe(7));
        assertArrayEquals(bytes(7), GifEncoderSupport.toBytes(h));
        // 3 - 5 = p - 2.
        GifEncoderSupport.subtractElements(h, fe(3), fe(5));
        // p's low byte is 0xed (256 - 19), so p - 2 starts with 0xeb, followed by thirty 0xff
        // bytes and a top byte of 0x7f because bit 255 is clear.
        byte[] expected = new byte[32];
        java.util.Arrays.fill(expected, (byte) 0xff);
        expected[0] = (byte) 0xeb;
        expected[31] = 0x7f;
        assertArrayEquals(expected, GifEncoderSupport.toBytes(h));
        // (p - 2)^2 = 4, and 2^128 * 2^128 = 2 * 2^255 = 2 * 19 mod p.
        GifEncoderSupport.squareElement(h, h);
        assertArrayEquals(bytes(4), GifEncoderSupport.toBytes(h));
        // The limbs alternate 26 and 25 bits, so limbs 0 to 4 hold 26 + 25 + 26 + 25 + 26 = 128
        // bits, and a 1 in limb 5 is 2^128.
        long[] big = new long[10];
        big[5] = 1;
        GifEncoderSupport.multiplyElements(h, big, big);
        // 38 = 2 * 19 shows the overflow past bit 255 being folded back in as 19.
        assertArrayEquals(bytes(38), GifEncoderSupport.toBytes(h));
    }

    @Test
    public void encoderWritesTheGifBytesToAFileAsSource() throws Exception {
        // The same literal feeds the decoder and serves as the expected file content.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, (byte) 0xff,
                (byte) 0xff, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(gif);
        // The drawable wraps the decoder with a transformation that changes nothing, a 1 by 1 size
        // and a 1 by 1 first frame.
        GifDrawable drawable = new GifDrawable(RuntimeEnvironment.getApplication(), decoder,
                UnitTransformation.<Bitmap>get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File file = File.createTempFile("enc", ".gif");
        GifEncoderSupport encoder = GifEncoderSupport.INSTANCE_A;
        // encode must report success and leave a file identical to the input, so the encoder
        // writes the source bytes rather than re-encoding the frames.
        assertTrue(encoder.encode(new GifDrawableResource(drawable), file, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        // The drawable's buffer is left at position 0, so it can still be read from the start
        // after encoding.
        assertEquals(0, drawable.getBuffer().position());
        // The SOURCE strategy matches what was written: the original data, not decoded frames.
        assertEquals(EncodeStrategy.SOURCE, encoder.getEncodeStrategy(new Options()));
    }

    /**
     * Builds a minimal continuation with an empty context and a resume that does nothing. Its
     * toString either returns "Cont" or throws, which drives both branches of describeObject.
     */
    private static Continuation<Object> continuation(boolean throwing) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }

            @Override
            public String toString() {
                if (throwing) {
                    throw new IllegalStateException();
                }
                return "Cont";
            }
        };
    }

    @Test
    public void describeObjectFallsBackToClassNameWhenToStringThrows() {
        Continuation<Object> plain = continuation(false);
        // A normal object is described by its toString, then "@", then identityHex of the same
        // object.
        assertEquals("Cont@" + GifEncoderSupport.identityHex(plain), GifEncoderSupport.describeObject(plain));
        Continuation<Object> throwing = continuation(true);
        // When toString throws, the class name stands in for it. The anonymous class's name is
        // generated, so the test reads it from getClass.
        assertEquals(throwing.getClass().getName() + "@" + GifEncoderSupport.identityHex(throwing),
                GifEncoderSupport.describeObject(throwing));
        DispatchedContinuation<Object> dispatched = new DispatchedContinuation<>(Dispatchers.getUnconfined(), plain);
        // A DispatchedContinuation is described exactly by its own toString, with no "@" suffix.
        assertEquals(dispatched.toString(), GifEncoderSupport.describeObject(dispatched));
    }
}
