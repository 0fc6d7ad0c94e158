package callback;

import android.view.MotionEvent;
import android.view.View;

/** Drags the cut-out with the finger. */
public final class ShadowTouchListener implements View.OnTouchListener {
    private float dX;
    private float dY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dX = view.getX() - event.getRawX();
            dY = view.getY() - event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setX(event.getRawX() + dX);
            view.setY(event.getRawY() + dY);
        }
        return true;
    }
}
