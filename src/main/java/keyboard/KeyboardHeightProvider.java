/*
 * Measures the soft keyboard's height with an invisible popup. The popup is zero pixels wide,
 * stretches to the screen's height and resizes with the input method. ShowPopupRunnable shows it
 * over parentView and adds layoutListener. After that, every global layout calls reportHeight,
 * which subtracts the popup's visible bottom from the display height and passes the result to each
 * HeightListener.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An invisible full-height popup that resizes with the soft keyboard: the screen height less the
 * popup's visible frame is the keyboard height, reported to the observers on every layout.
 */
public class KeyboardHeightProvider extends PopupWindow {
    public final Activity activity;
    public final View popupView;
    /**
     * Must be set before ShowPopupRunnable runs, because that runnable reads its window token
     * without a null check.
     */
    public View parentView;
    public final List<HeightListener> observers = new ArrayList<>();
    /** Added each time the popup shows, removed when the screen pauses. */
    public final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this);

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, so the bottom of
        // its visible frame follows the top of the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With zero width the popup covers nothing and catches no touches, while MATCH_PARENT
        // height lets its frame span the whole screen.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void reportHeight() {
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect frame = new Rect();
        popupView.getWindowVisibleDisplayFrame(frame);
        // For example, a screen 2000 px tall with a frame bottom of 1200 reports 800. With the
        // keyboard closed the frame reaches the bottom, giving 0 or whatever the screen size
        // leaves below the frame.
        int height = screen.y - frame.bottom;
        // Every observer is called on every layout, even when the height has not changed.
        for (HeightListener observer : observers) {
            observer.onNotchHeightChanged(height);
        }
    }

    public interface HeightListener {
        void onNotchHeightChanged(int height);
    }
}
