package app.sticker;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class WaveOffsetHandler extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath matrix, float angle, float waveAmplitude, float waveOffset) {
        matrix.reset(0.0f, waveOffset * waveAmplitude, 180.0f, 90.0f);
        // sin(90°)=1 and sin(0°)=0, so this passes (waveOffset*waveAmplitude, 0).
        matrix.lineTo((float) (Math.sin(Math.toRadians(90f)) * waveOffset * waveAmplitude), (float) (Math.sin(Math.toRadians(0f)) * waveOffset * waveAmplitude));
    }
}
