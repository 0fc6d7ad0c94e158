package app.sticker;

import android.os.RemoteException;
import android.view.MotionEvent;

import f8.d2_2;

import j6.dp1;
import kotlin.jvm.internal.Intrinsics;
import j6.j31;
import j6.z70;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletedExceptionally;

import k8.z_2;

import p6.r6_2;

import com.google.android.material.shape.ShapePath;

import dagger.internal.Preconditions;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

public class StickerHelper implements dp1, stickermenu.StickerIconEvent, z_2 {
    public static final StickerHelper INSTANCE = new StickerHelper();
    public static b3.b_2 sharedCallback;
    public static final j31 sequencer = new j31(2);
    public static final float[] uvDefault;
    public static final float[] uvMirrorX;
    public static final float[] uvMirrorY;
    public static final float[] uvRotated;

    static {
        float[] floatArr = new float[8];
        uvDefault = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        floatArr[0] = 1.0f;
        floatArr[1] = 1.0f;
        floatArr[2] = 1.0f;
        floatArr[3] = 0.0f;
        floatArr[4] = 0.0f;
        floatArr[5] = 1.0f;
        floatArr[6] = 0.0f;
        floatArr[7] = 0.0f;
        uvMirrorX = floatArr;

        float[] floatArr2 = new float[8];
        floatArr2[0] = 1.0f;
        floatArr2[1] = 0.0f;
        floatArr2[2] = 0.0f;
        floatArr2[3] = 0.0f;
        floatArr2[4] = 1.0f;
        floatArr2[5] = 1.0f;
        floatArr2[6] = 0.0f;
        floatArr2[7] = 1.0f;
        uvMirrorY = floatArr2;

        float[] floatArr3 = new float[8];
        floatArr3[0] = 0.0f;
        floatArr3[1] = 0.0f;
        floatArr3[2] = 0.0f;
        floatArr3[3] = 1.0f;
        floatArr3[4] = 1.0f;
        floatArr3[5] = 0.0f;
        floatArr3[6] = 1.0f;
        floatArr3[7] = 1.0f;
        uvRotated = floatArr3;
    }

    @Override // k8.z_2
    public Object a_9() {
        ExecutorService exec = Executors.newSingleThreadExecutor(d2_2.a);
        Preconditions.checkNotNullFromProvides(exec);
        return exec;
    }

    public static List presetColors() {
        ArrayList colors = CollectionsKt.arrayListOf("#00000000", "#FFFFFF", "#BBBBBB", "#4E4E4E", "#212121");
        Collections.addAll(colors, "#000000", "#FFD7CD", "#F9AB9D", "#EC5C60");
        Collections.addAll(colors, "#CB3243", "#CD181F", "#FF0000", "#FFF2CA");
        Collections.addAll(colors, "#FDE472", "#F3AF59", "#FC7F3D", "#ED3F0F");
        Collections.addAll(colors, "#FFF1F1", "#FFE1E4", "#FFA4B9", "#FF679F");
        Collections.addAll(colors, "#FB2C78", "#E7D5E7", "#D3A6D8", "#BA66AF");
        Collections.addAll(colors, "#A53B8E", "#65218C", "#99D2F9", "#81ADEA");
        Collections.addAll(colors, "#2961A9", "#0E2E89", "#171982", "#A5E7F6");
        Collections.addAll(colors, "#7CE3FF", "#00B0D0", "#058BC0", "#08447E");
        Collections.addAll(colors, "#DEEEE9", "#B3D0C5", "#4DAF9D", "#21887C");
        Collections.addAll(colors, "#0F664E", "#D3E5A6", "#AACE87", "#A3AF38");
        Collections.addAll(colors, "#6D822B", "#366131", "#E4D9C0", "#D6C392");
        Collections.addAll(colors, "#A3815A", "#72462F", "#3E3129", "#A7A7A7");
        Collections.addAll(colors, "#995452", "#E1D6D7", "#CCBFD4", "#A67C80");
        Collections.addAll(colors, "#D4D3CF", "#7A7185", "#6E5055", "#666563");
        Collections.addAll(colors, "#F0E4FB", "#EED0D5", "#E1CCD1", "#C3C9DF");
        Collections.addAll(colors, "#929493", "#807D5C", "#E2E4E1", "#8596A4");
        Collections.addAll(colors, "#ECECEC", "#96A48C", "#AFB0B2", "#BEC0BF");
        Collections.addAll(colors, "#B7C5B3", "#A0A7BA", "#FFFAF7", "#7D8970");
        Collections.addAll(colors, "#FF7063", "#FF3274", "#3EA2D7", "#FFA258");
        Collections.addAll(colors, "#F22D52", "#F2A0B6", "#7285F2", "#3ADB7C");
        Collections.addAll(colors, "#F2C4CD", "#129AEF", "#0278A6", "#0D8C39");
        Collections.addAll(colors, "#5639A5", "#A482F4", "#4AE3D2", "#00D28E");
        Collections.addAll(colors, "#FA4848", "#434882", "#730068", "#729D38");
        Collections.addAll(colors, "#C6E377", "#022D3C", "#900C3F", "#FF5733");
        colors.add("#FFC300");
        return colors;
    }

    @Override
    public void e(Object obj) throws RemoteException {
        z70 binder = (z70) obj;
        binder.i();
    }

    public void applyOffset(float offset, float center, float fraction, ShapePath path) {
        path.lineTo(offset, 0.0f);
    }

    @Override
    public void onActionDown(PhotoEditorView view, MotionEvent motionEvent) {
    }

    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent motionEvent) {
    }

    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent motionEvent) {
        view.moveMatrix.set(view.downMatrix);
        float angle = -view.getCurrentSticker().getCurrentAngle();
        view.moveMatrix.postRotate(angle, view.midPoint.x, view.midPoint.y);
        view.handlingSticker.setMatrix(view.moveMatrix);
    }

    // Alternates the characters of both strings; the first may be one character longer.
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference >= 0 && difference <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    public static float[] getTexCoords(int rotation, boolean horizontalFlip, boolean verticalFlip) {
        // rotation values start at 1
        if (rotation == 0) {
            throw null;
        }
        float[] coords = null;
        switch (rotation - 1) {
            case 0:
                coords = uvDefault;
                break;
            case 1:
                coords = uvMirrorX;
                break;
            case 2:
                coords = uvMirrorY;
                break;
            case 3:
                coords = uvRotated;
                break;
            default:
                coords = uvDefault;
                break;
        }

        if (horizontalFlip) {
            coords = new float[]{zeroToOne(coords[0]), coords[1], zeroToOne(coords[2]), coords[3], zeroToOne(coords[4]), coords[5], zeroToOne(coords[6]), coords[7]};
        }

        if (verticalFlip) {
            coords = new float[]{coords[0], zeroToOne(coords[1]), coords[2], zeroToOne(coords[3]), coords[4], zeroToOne(coords[5]), coords[6], zeroToOne(coords[7])};
        }

        return coords;
    }

    public static float zeroToOne(float value) {
        return value == 0.0F ? 1.0F : 0.0F;
    }

    public static final Object wrapResult(Object obj, kotlin.jvm.functions.Function1 handler) {
        Throwable throwable = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (throwable == null) {
            return handler != null ? new CancellableResult(obj, handler) : obj;
        } else {
            return new CompletedExceptionally(throwable, false);
        }
    }

    public static final Object unwrapFailure(Object obj) {
        return obj instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }

    // Capacity for a hash map that holds n entries at a load factor of 0.75.
    public static final int growCapacity(int n) {
        if (n >= 0) {
            if (n < 3) {
                n += 1;
            } else {
                if (n < 1073741824) {
                    n = (int) (n / 0.75F + 1.0F);
                } else {
                    n = Integer.MAX_VALUE;
                }
            }
        }

        return n;
    }

    public static final Map toSingletonMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map single = Collections.singletonMap(entry.getKey(), entry.getValue());

        Intrinsics.checkNotNullExpressionValue(single, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return single;
    }

    public static String escapeBytes(r6_2 data) {
        StringBuilder builder = new StringBuilder(data.h());

        for (int index = 0; index < data.h(); ++index) {
            byte value = data.e(index);
            switch (value) {
                case '\n':
                    builder.append("\\n");
                    break;
                case '\u000b':
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\u0007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                default:
                    if (value >= 32 && value <= 126) {
                        builder.append((char) value);
                    } else {
                        builder.append('\\');
                        builder.append((char) ((value >>> 6 & 3) + 48));
                        builder.append((char) ((value >>> 3 & 7) + 48));
                        builder.append((char) ((value & 7) + 48));
                    }

                    continue;
            }
        }

        return builder.toString();
    }

    public static int mapIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }
}
