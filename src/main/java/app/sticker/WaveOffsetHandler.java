package app.sticker;

import app.sticker.k_2;

public final class WaveOffsetHandler extends la.f_2 {
    @Override
    public final void b(k_2 matrix, float waveAmplitude, float waveOffset) {
        matrix.f(waveOffset * waveAmplitude, 180.0f, 90.0f);
        // sin(90°)=1 and sin(0°)=0, so this passes (waveOffset*waveAmplitude, 0).
        matrix.e((float) (Math.sin(Math.toRadians(90f)) * waveOffset * waveAmplitude), (float) (Math.sin(Math.toRadians(0f)) * waveOffset * waveAmplitude));
    }
}
