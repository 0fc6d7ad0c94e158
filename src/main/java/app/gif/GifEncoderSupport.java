/*
 * Gathers several unrelated helpers in one class: a Glide encoder that writes a GIF drawable's raw
 * bytes to a file, short naming of objects for debug text, tables of Android attribute ids, a few
 * interface callbacks, and integer arithmetic modulo 2^255 − 19 on ten signed limbs of alternating
 * 26 and 25 bits. In the arithmetic, add and subtract work limb by limb without carrying. Multiply
 * and square build a 19-limb product, fold limbs 10 to 18 down by 19, then carry, always in that
 * order. toBytes makes a final reduction that does not branch on the value and packs 32
 * little-endian bytes. Each step allocates its own scratch array, so the static methods share no
 * mutable state; the only shared state is the static instances, the two objects built with
 * argument 2, and the attribute arrays.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import p6.ja_2;

import j6.dg;
import j6.dh;
import j6.dy;
import j6.eg;
import j6.gh;
import j6.m11;
import j6.nd0;
import j6.ng;
import j6.xj0;
import j6.xt0;

import u6.k1_2;
import u6.l1_2;
import u6.m1_2;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * The class declares no instance fields, so every instance behaves the same. The interface methods
 * below depend only on their arguments and on static state held elsewhere.
 */
public final class GifEncoderSupport implements eg, xt0, z4.l_2, la.d_2, k1_2, ResourceEncoder<GifDrawable> {
    /**
     * Three separate objects are created at class initialization. With no instance state they
     * differ only in identity, which matters only where code compares them with ==.
     */
    public static final GifEncoderSupport INSTANCE_A = new GifEncoderSupport();
    public static final GifEncoderSupport INSTANCE_B = new GifEncoderSupport();
    public static final GifEncoderSupport INSTANCE_C = new GifEncoderSupport();
    /**
     * Both objects are built once, when the class initializes, and every user of the class shares
     * them.
     */
    public static final m11 BUFFER_POOL = new m11(2);
    public static final xj0 THREAD_POOL = new xj0(2);

    /**
     * Uses the runtime class, so a subclass instance reports the subclass's name. A null argument
     * throws NullPointerException from getClass().
     */
    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    // Falls back to the class name and identity hash when toString() throws.
    public static final String describeObject(kotlin.coroutines.Continuation<?> obj) {
        String description;
        // Instances of DispatchedContinuation call toString() outside the try, so a throw there propagates to the
        // caller.
        if (obj instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            description = obj.toString();
        } else {
            // Holds either the built string or a Result.Failure wrapper, so one variable carries
            // both outcomes to the check below.
            Object result;
            try {
                // String concatenation calls obj.toString() here, inside the try, so a throwing
                // toString() is caught. For example, a continuation whose toString() returns
                // "Task" and whose identity hash is 255 gives "Task@ff".
                result = obj + "@" + identityHex(obj);
            } catch (Throwable e) {
                // createFailure wraps the throwable instead of rethrowing it, so the exception
                // never leaves this method on this path.
                result = ResultKt.createFailure(e);
            }
            // On failure the fallback uses getName(), the fully qualified class name, with the
            // same hex suffix, and does not call toString() again. The cast to String holds
            // because the success branch only ever stores a String.
            description = (String) (result instanceof Result.Failure ? obj.getClass().getName() + "@" + identityHex(obj) : result);
        }
        return description;
    }

    /**
     * System.identityHashCode ignores any overridden hashCode(). Integer.toHexString gives
     * lowercase hex with no leading zeros, so 255 becomes "ff".
     */
    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    // Carries the limbs into alternating 26/25-bit widths, folding the overflow back into limb 0 times 19.
    public static void carryReduce(long[] h) {
        // Clears the slot that collects the carry out of limb 9. The array therefore needs at
        // least 11 elements, which holds for the 19-element buffers passed in by multiplyElements
        // and squareElement.
        h[10] = 0;
        int i = 0;
        // Each pass handles one 26-bit even limb and the 25-bit odd limb after it, so i steps by
        // two and the last pass pushes limb 9's overflow into h[10].
        while (i < 10) {
            // Division truncates toward zero, so a negative limb carries a negative amount. For
            // example, h[0] = 67108865 (2^26 + 1) moves 1 into h[1] and leaves 1, while h[0] = -5
            // moves nothing and stays -5.
            h[i + 1] = h[i + 1] + (h[i] / 67108864);
            h[i] = h[i] - ((h[i] / 67108864) << 26);
            // The odd limb is 25 bits wide, so it carries at 2^25 into the next even limb, which
            // may be h[10] on the last pass.
            h[i + 2] = h[i + 2] + (h[i + 1] / 33554432);
            h[i + 1] = h[i + 1] - ((h[i + 1] / 33554432) << 25);
            i += 2;
        }
        // The two statements add 16·h[10], then 2·h[10] + h[10], which is 19·h[10]. A carry past
        // limb 9 lands 255 bits up, and 2^255 counts as 19 under this reduction.
        h[0] = h[0] + (h[10] << 4);
        h[0] = h[0] + (h[10] << 1) + h[10];
        h[10] = 0;
        // Adding the folded carry can push limb 0 past 26 bits again, so one more carry goes into
        // limb 1. Limb 1 is not carried again here.
        h[1] = h[1] + (h[0] / 67108864);
        h[0] = h[0] - ((h[0] / 67108864) << 26);
    }

    /**
     * Each table lists attribute resource ids in a fixed order, mixing framework ids from
     * android.R with ids from other R classes. The arrays are shared and mutable, so writing into
     * an element changes it for every reader.
     */
    public static final int[] COLOR_ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.appsflyer.R.attr.alpha, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.lStar};
    public static final int[] FONT_PROVIDER_ATTRS = {com.appsflyer.R.attr.fontProviderAuthority, com.appsflyer.R.attr.fontProviderCerts, com.appsflyer.R.attr.fontProviderFetchStrategy, com.appsflyer.R.attr.fontProviderFetchTimeout, com.appsflyer.R.attr.fontProviderPackage, com.appsflyer.R.attr.fontProviderQuery, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.appsflyer.R.attr.font, com.appsflyer.R.attr.fontStyle, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.fontWeight, com.appsflyer.R.attr.ttcIndex};
    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] COLOR_OFFSET_ATTRS = {android.R.attr.color, android.R.attr.offset};

    /**
     * Adds limb by limb with no carry, so an output limb can exceed its 26- or 25-bit width. h may
     * be the same array as f or g, because each index is read before it is written.
     */
    public static void addElements(long[] h, long[] f, long[] g) {
        for (int i = 0; i < 10; i++) {
            h[i] = f[i] + g[i];
        }
    }

    /**
     * Subtracts limb by limb with no borrow, so limbs can go negative. carryReduce and toBytes
     * both accept signed limbs.
     */
    public static void subtractElements(long[] h, long[] f, long[] g) {
        for (int i = 0; i < 10; i++) {
            h[i] = f[i] - g[i];
        }
    }

    // Schoolbook product of two ten-limb values into 19 limbs; odd-by-odd terms are doubled for the mixed radix.
    public static void multiplyWide(long[] h, long[] f, long[] g) {
        // Output limb k gathers every f[i] * g[j] with i + j = k. h needs 19 elements and must not
        // be f or g, because the inputs are still read after h[0] is written.
        h[0] = f[0] * g[0];
        h[1] = (f[0] * g[1]) + (f[1] * g[0]);
        // Limb i starts at bit 51·(i/2), plus 26 if i is odd. f[1] * g[1] therefore sits at 26 +
        // 26 = 52, but limb 2 starts at 51, so the term needs a factor 2.
        h[2] = (((f[1] * 2) * g[1]) + (f[0] * g[2])) + (f[2] * g[0]);
        h[3] = (((f[1] * g[2]) + (f[2] * g[1])) + (f[0] * g[3])) + (f[3] * g[0]);
        h[4] = (((f[2] * g[2]) + (((f[1] * g[3]) + (f[3] * g[1])) * 2)) + (f[0] * g[4])) + (f[4] * g[0]);
        h[5] = (((((f[2] * g[3]) + (f[3] * g[2])) + (f[1] * g[4])) + (f[4] * g[1])) + (f[0] * g[5])) + (f[5] * g[0]);
        h[6] = ((((f[3] * g[3]) + (f[1] * g[5]) + (f[5] * g[1])) * 2) + (f[2] * g[4]) + (f[4] * g[2]) + (f[0] * g[6]) + (f[6] * g[0]));
        // An odd index sum always pairs an even limb with an odd one, and their bit positions add
        // exactly to the output limb's position, so odd output limbs such as h[7] take no
        // doubling.
        h[7] = f[7] * g[0] + f[6] * g[1] + f[5] * g[2] + f[4] * g[3] + f[3] * g[4] + f[2] * g[5] + f[1] * g[6] + f[0] * g[7];
        h[8] = f[8] * g[0] + 2 * (f[7] * g[1] + f[5] * g[3] + f[3] * g[5] + f[1] * g[7]) + (f[6] * g[2] + f[4] * g[4] + f[2] * g[6]) + f[0] * g[8];
        h[9] = f[9] * g[0] + f[8] * g[1] + f[7] * g[2] + f[6] * g[3] + f[5] * g[4] + f[4] * g[5] + f[3] * g[6] + f[2] * g[7] + f[1] * g[8] + f[0] * g[9];
        h[10] = (((f[9] * g[1]) + (f[7] * g[3]) + (f[5] * g[5]) + (f[3] * g[7]) + (f[1] * g[9])) * 2) + (f[8] * g[2]) + (f[6] * g[4]) + (f[4] * g[6]) + (f[2] * g[8]);
        h[11] = (f[9] * g[2]) + (f[8] * g[3]) + (f[7] * g[4]) + (f[6] * g[5]) + (f[5] * g[6]) + (f[4] * g[7]) + (f[3] * g[8]) + (f[2] * g[9]);
        h[12] = (((f[9] * g[3]) + (f[7] * g[5]) + (f[5] * g[7]) + (f[3] * g[9])) * 2) + (f[8] * g[4]) + (f[6] * g[6]) + (f[4] * g[8]);
        h[13] = (f[9] * g[4]) + (f[8] * g[5]) + (f[7] * g[6]) + (f[6] * g[7]) + (f[5] * g[8]) + (f[4] * g[9]);
        h[14] = (((f[9] * g[5]) + (f[7] * g[7]) + (f[5] * g[9])) * 2) + (f[8] * g[6]) + (f[6] * g[8]);
        h[15] = (f[9] * g[6]) + (f[8] * g[7]) + (f[7] * g[8]) + (f[6] * g[9]);
        h[16] = (((f[9] * g[7]) + (f[7] * g[9])) * 2) + (f[8] * g[8]);
        h[17] = (f[9] * g[8]) + (f[8] * g[9]);
        h[18] = 2 * f[9] * g[9];
    }

    // Folds limbs 10..18 into limbs 0..8, multiplying them by 19.
    public static void reduceWide(long[] h) {
        // Limb k + 10 starts 255 bits above limb k and has the same parity, so no extra factor
        // arises. Each high limb is added to its partner as x << 4 plus x << 1 plus x. For
        // example, h[18] = 1 adds 16 + 2 + 1 = 19 to h[8].
        h[8] = h[8] + (h[18] << 4);
        h[8] = h[8] + (h[18] << 1) + h[18];
        h[7] = h[7] + (h[17] << 4);
        h[7] = h[7] + (h[17] << 1) + h[17];
        h[6] = h[6] + (h[16] << 4);
        h[6] = h[6] + (h[16] << 1) + h[16];
        h[5] = h[5] + (h[15] << 4);
        h[5] = h[5] + (h[15] << 1) + h[15];
        h[4] = h[4] + (h[14] << 4);
        h[4] = h[4] + (h[14] << 1) + h[14];
        h[3] = h[3] + (h[13] << 4);
        h[3] = h[3] + (h[13] << 1) + h[13];
        h[2] = h[2] + (h[12] << 4);
        h[2] = h[2] + (h[12] << 1) + h[12];
        h[1] = h[1] + (h[11] << 4);
        h[1] = h[1] + (h[11] << 1) + h[11];
        // No high limb is modified, so the order of these folds does not matter. The high limbs
        // are left in place, and carryReduce overwrites h[10] and never reads h[11] to h[18].
        h[0] = h[0] + (h[10] << 4);
        h[0] = h[0] + (h[10] << 1) + h[10];
    }

    /**
     * The 19-limb scratch buffer lets h be the same array as f or g. The order matters: reduceWide
     * needs the full wide product, and carryReduce needs h[10] already folded, since it clears
     * that slot first.
     */
    public static void multiplyElements(long[] h, long[] f, long[] g) {
        long[] wide = new long[19];
        multiplyWide(wide, f, g);
        reduceWide(wide);
        carryReduce(wide);
        // Only limbs 0 to 9 are copied back; the rest of the scratch array is dropped.
        System.arraycopy(wide, 0, h, 0, 10);
    }

    /**
     * Gives the same result as multiplyElements(h, f, f) with about half the products. Each cross
     * term f[i] * f[j] with i ≠ j appears once and is doubled for the two orders. Odd-by-odd
     * products get a further factor 2.
     */
    public static void squareElement(long[] h, long[] f) {
        long[] wide = new long[19];
        wide[0] = (f[0] * f[0]);
        wide[1] = ((f[0] * 2) * f[1]);
        wide[2] = ((f[1] * f[1]) + (f[0] * f[2])) * 2;
        wide[3] = ((((f[1] * f[2]) * 2) + ((f[0] * 2) * f[3])));
        // f[1] * f[3] is counted for both orders (×2) and for being a pair of odd limbs (×2),
        // written here as (f[1] * 2) * (f[3] * 2).
        wide[4] = (((f[2] * f[2]) + ((f[1] * 2) * (f[3] * 2))) + ((f[0] * 2) * f[4]));
        wide[5] = ((((f[2] * f[3]) * 2) + ((f[1] * 2) * f[4])) + ((f[0] * 2) * f[5]));
        wide[6] = (((f[3] * f[3]) + (f[2] * f[4])) + ((f[1] * 2) * f[5]) + (f[0] * f[6])) * 2;
        wide[7] = ((f[3] * f[4]) + (f[2] * f[5]) + (f[1] * f[6]) + (f[0] * f[7])) * 2;
        // The factor 4 covers odd pairs such as f[1] * f[7]; even pairs such as f[2] * f[6] get 2,
        // and the lone square f[4] * f[4] gets 1.
        wide[8] = (f[4] * f[4]) + (((f[2] * f[6]) + (f[0] * f[8])) * 2) + (((f[1] * f[7]) + (f[3] * f[5])) * 4);
        wide[9] = ((f[4] * f[5]) + (f[3] * f[6]) + (f[2] * f[7]) + (f[1] * f[8]) + (f[0] * f[9])) * 2;
        wide[10] = (((f[5] * f[5]) + (f[4] * f[6]) + (f[2] * f[8])) * 2) + (((f[3] * f[7]) + (f[1] * f[9])) * 4);
        wide[11] = ((f[5] * f[6]) + (f[4] * f[7]) + (f[3] * f[8]) + (f[2] * f[9])) * 2;
        wide[12] = (f[6] * f[6]) + ((f[4] * f[8]) * 2) + (((f[5] * f[7]) + (f[3] * f[9])) * 4);
        wide[13] = ((f[6] * f[7]) + (f[5] * f[8]) + (f[4] * f[9])) * 2;
        wide[14] = (((f[7] * f[7]) + (f[6] * f[8])) * 2) + ((f[5] * f[9]) * 4);
        wide[15] = ((f[7] * f[8]) + (f[6] * f[9])) * 2;
        wide[16] = (f[8] * f[8]) + ((f[7] * 4) * f[9]);
        wide[17] = ((f[8] * 2) * f[9]);
        // f[9] is an odd limb, so its square is doubled once, and no cross term reaches index 18.
        wide[18] = ((f[9] * 2) * f[9]);
        // Reduction runs in the same order as in multiplyElements, and h may again be the same
        // array as f.
        reduceWide(wide);
        carryReduce(wide);
        System.arraycopy(wide, 0, h, 0, 10);
    }

    /**
     * Byte where each limb starts in the 32-byte output. Limb i starts at bit 8·LIMB_OFFSETS[i] +
     * LIMB_SHIFTS[i]; for example, limb 1 is at 8·3 + 2 = 26 and limb 5 is at 8·16 + 0 = 128.
     */
    public static final int[] LIMB_OFFSETS = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Every shift is below 8, so a limb of up to 26 bits shifted by up to 6 still fits in the four
     * bytes written for it.
     */
    public static final int[] LIMB_SHIFTS = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Index 0 masks an even limb to 26 bits and index 1 masks an odd limb to 25 bits; code picks
     * the mask with j & 1.
     */
    public static final int[] LIMB_MASKS = {(1 << 26) - 1, (1 << 25) - 1};
    public static final int[] LIMB_BIT_SHIFTS = {26, 25};

    // Fully reduces the ten limbs and packs them into 32 little-endian bytes.
    public static byte[] toBytes(long[] h) {
        // Works on a copy, so the caller's limbs stay unchanged. h needs at least ten elements,
        // and each limb should fit in a signed 32-bit value, because the carries below cast to int
        // and read the sign through bit 31.
        long[] f = Arrays.copyOf(h, 10);

        // The first phase lifts negative limbs to non-negative. It makes two passes because a
        // borrow out of limb 9 re-enters limb 0 and can make it negative again.
        for (int k = 0; k < 2; ++k) {
            for (int j = 0; j < 9; ++j) {
                boolean shift = (j & 1) == 0;
                long ft = f[j];
                // (ft >> 31) & ft is ft when ft is negative and 0 otherwise, so carry is zero for
                // a non-negative limb. For example, ft = -5 gives -5 >> 26 = -1 and carry 1; the
                // limb becomes 67108859 and 1 is borrowed from the next limb.
                int carry = -(int) (((ft >> 31) & ft) >> (shift ? 26 : 25));
                f[j] = ft + (carry << (shift ? 26 : 25));
                f[j + 1] -= carry;
            }

            long ft = f[9];
            int carry = -(int) (((ft >> 31) & ft) >> 25);
            f[9] = ft + (carry << 25);
            // A borrow out of limb 9 comes from 255 bits up, so it is taken from limb 0 nineteen
            // times over.
            f[0] -= carry * 19;
        }

        // The second pass's borrow out of limb 9 may leave limb 0 negative, so limb 0 is lifted
        // once more into limb 1.
        long ft = f[0];
        int carry = -(int) (((ft >> 31) & ft) >> 26);
        f[0] = ft + (carry << 26);
        f[1] -= carry;

        // The second phase carries positive overflow upward and masks each limb to its width. With
        // all limbs now non-negative, >> acts as floor division.
        for (int k = 0; k < 2; ++k) {
            for (int j = 0; j < 9; ++j) {
                boolean shift = (j & 1) == 0;
                ft = f[j];
                carry = (int) (ft >> (shift ? 26 : 25));
                f[j] = ft & LIMB_MASKS[j & 1];
                f[j + 1] += carry;
            }
        }

        // Overflow above bit 25 of limb 9 wraps into limb 0 times 19, for the same 2^255 reason as
        // in carryReduce.
        ft = f[9];
        f[9] = ft & 0x1ffffff;
        f[0] += ((int) (ft >> 25)) * 19;

        // change is reused for each limb from 1 to 9 in the check below.
        int change;
        {
            // All ones when the value is at least the modulus, so it gets subtracted once.
            carry = ~(((int) f[0] - 67108845) >> 31);
            // change starts with all bits set only when the limb equals its mask. The
            // shift-and-AND chain then collapses it, so bit 31 of change & (change << 1) is set
            // only if all 32 bits were set. carry therefore stays all ones only if every upper
            // limb is at its maximum.
            for (int j = 1; j < 10; ++j) {
                change = ~((int) f[j] ^ LIMB_MASKS[j & 1]);
                change &= change << 16;
                change &= change << 8;
                change &= change << 4;
                change &= change << 2;
                carry &= (change & (change << 1)) >> 31;
            }
            // With carry all ones, these constants subtract the modulus limb by limb: 2^26 − 19
            // from limb 0, then 2^25 − 1 and 2^26 − 1 from the others. With carry zero, each line
            // subtracts zero, so no branch depends on the value.
            f[0] -= 67108845 & carry;
            f[1] -= 33554431 & carry;
            for (int j = 2; j < 10; j += 2) {
                f[j] -= 67108863 & carry;
                f[j + 1] -= 33554431 & carry;
            }
        }

        // Shifting each limb by LIMB_SHIFTS aligns it to its bit offset inside its starting byte.
        for (int j = 0; j < 10; j++)
            f[j] = f[j] << LIMB_SHIFTS[j];
        byte[] s = new byte[32];

        // Each limb is spread over four bytes from its LIMB_OFFSETS entry, lowest byte first. |=
        // is needed because neighbouring limbs share a byte; for example, byte 3 takes bits 24 and
        // 25 of limb 0 plus the low 6 bits of limb 1 shifted left by 2. This only works because
        // every limb was masked to its width above.
        for (int i = 0; i < 10; ++i) {
            s[LIMB_OFFSETS[i]] |= ((f[i] >> 0) & 0xff);
            s[LIMB_OFFSETS[i] + 1] |= ((f[i] >> 8) & 0xff);
            s[LIMB_OFFSETS[i] + 2] |= ((f[i] >> 16) & 0xff);
            s[LIMB_OFFSETS[i] + 3] |= ((f[i] >> 24) & 0xff);
        }

        return s;
    }

    /**
     * A fourth separate instance, built the same way as the three above; static fields initialize
     * in textual order, so it comes after the earlier arrays.
     */
    public static final GifEncoderSupport INSTANCE_F = new GifEncoderSupport();
    /**
     * Where several tables share an id, such as shapeAppearance, each table holds it at its own
     * position.
     */
    public static final int[] APP_BAR_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.appsflyer.R.attr.elevation, com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.liftOnScrollTargetViewId, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.statusBarForeground};
    public static final int[] SCROLL_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.backgroundColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.badgeGravity, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.badgeRadius, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.badgeTextColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.badgeWidePadding, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.badgeWithTextRadius, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.horizontalOffset, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.horizontalOffsetWithText, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.maxCharacterCount, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.number, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.verticalOffset, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.verticalOffsetWithText};
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.appsflyer.R.attr.backgroundTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.behavior_draggable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.gestureInsetBottomIgnored, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.marginLeftSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.marginRightSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.marginTopSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.paddingBottomSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.paddingLeftSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.paddingRightSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.paddingTopSystemWindowInsets, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.chipSurfaceColor, com.appsflyer.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding, com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.clockFaceBackgroundColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.clockHandColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.materialCircleRadius, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.selectorSize};
    public static final int[] AUTO_HIDE_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.behavior_autoShrink};
    public static final int[] AUTO_HIDE_SIMPLE_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] SIMPLE_ITEM_ATTRS = {android.R.attr.inputType, android.R.attr.popupElevation, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.simpleItemLayout, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.simpleItemSelectedColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.simpleItemSelectedRippleColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.simpleItems};
    public static final int[] BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.icon, com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.toggleCheckedStateOnClick};
    public static final int[] TOGGLE_GROUP_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.checkedButton, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.dayInvalidStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.daySelectedStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.dayStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.dayTodayStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.nestedScrollable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.rangeFillColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.yearSelectedStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.yearStyle, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.yearTodayStyle};
    public static final int[] CHECKABLE_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.itemFillColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.itemShapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.itemShapeAppearanceOverlay, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.itemStrokeColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] COMPOUND_BUTTON_ATTRS = {android.R.attr.button, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.buttonCompat, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.buttonIcon, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.buttonIconTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.buttonIconTintMode, com.appsflyer.R.attr.buttonTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.centerIfNoTextEnabled, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.checkedState, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorAccessibilityLabel, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorShown, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.useMaterialThemeColors};
    public static final int[] BUTTON_TINT_ATTRS = {com.appsflyer.R.attr.buttonTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.useMaterialThemeColors};
    public static final int[] SHAPE_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay};
    public static final int[] LETTER_SPACING_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight};
    public static final int[] TEXT_LINE_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight};
    public static final int[] CIRCLE_RADIUS_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.materialCircleRadius};
    public static final int[] OVERLAP_ATTRS = {com.karumi.dexter.R.attr.behavior_overlapTop};
    public static final int[] CORNER_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerFamily, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerFamilyBottomLeft, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerFamilyBottomRight, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerFamilyTopLeft, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerFamilyTopRight, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerSize, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerSizeBottomLeft, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerSizeBottomRight, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerSizeTopLeft, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.actionTextColorAlpha, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.animationMode, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.backgroundOverlayColorAlpha, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, com.appsflyer.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay};
    public static final int[] TAB_ATTRS = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint, com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator, com.karumi.dexter.R.attr.tabIndicatorAnimationDuration, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding, com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd, com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop, com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor, com.karumi.dexter.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.textLocale};
    public static final int[] TEXT_INPUT_ATTRS = {com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.counterTextColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconCheckable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconContentDescription, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconDrawable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconMode, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.endIconTintMode, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorIconDrawable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorIconTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.errorTextColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.placeholderText, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.placeholderTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.placeholderTextColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.prefixText, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.prefixTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.prefixTextColor, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.shapeAppearanceOverlay, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.startIconCheckable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.startIconContentDescription, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.startIconDrawable, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.startIconTint, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.startIconTintMode, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.suffixText, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.suffixTextAppearance, com.jalrevik.RemoveBg_Pro.photoeditorpro.R.attr.suffixTextColor};
    public static final int[] THEME_ENFORCE_ATTRS = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};

    @Override
    public Object a_6() {
        l1_2 configDefaults = m1_2.b;
        // Returns whatever the call chain through ja_2.r produces; nothing from this instance is
        // used.
        return ja_2.r.a().A();
    }

    @Override
    public boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        GifDrawable drawable = resource.get();
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it to the
            // file does not move the drawable's buffer. The bytes written are those between that
            // buffer's current position and its limit.
            ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
        } catch (IOException e) {
            // The failure is logged only when the WARN level is enabled for the tag.
            // False is returned either way, and the exception is not rethrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            // This method does not delete a partly written file before returning false.
            return false;
        }
        return true;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide that the cached data is the original encoded bytes. This matches
        // encode, which writes the drawable's raw buffer rather than re-encoding frames.
        return EncodeStrategy.SOURCE;
    }

    /**
     * The cast comes first, so a resource of any type other than dy throws ClassCastException
     * before b() is called.
     */
    @Override
    public void e(Object resource) {
        ((dy) resource).b();
    }

    @Override
    public dg[] a() {
        int i = nd0.M;
        // Each call builds a new array and three new instances, so callers never share them across
        // calls.
        return new dg[]{new gh(), new ng(), new dh()};
    }

    /**
     * The body is empty, so a call has no effect.
     */
    @Override
    public void b() {
    }
}
