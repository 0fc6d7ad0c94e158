/*
 * Draws a shape corner as a straight diagonal cut, running from radius*interpolation along one
 * edge to the same distance along the other edge.
 */
package app.sticker;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class WaveOffsetHandler extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        // Interpolation scales the cut; at 0 both ends fall on the origin, leaving a sharp corner.
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 90.0f);
        // sin(90°)=1 and sin(0°)=0, so this passes (radius*interpolation, 0).
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90f)) * radius * interpolation), (float) (Math.sin(Math.toRadians(0f)) * radius * interpolation));
    }
}
