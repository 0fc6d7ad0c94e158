/*
 * Maps a tool index to panel visibility and to the view's mode, keeping exactly one panel visible.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;

import app.adapter.ToolsAdapter;

/**
 * Switches the eraser's tool (EraserTitle order: erase, auto, lasso, restore = MODE 1 to 4) and
 * shows that tool's panel.
 */
public final class EraserToolListener implements ToolsAdapter.ToolSelectionListener {

    private final EraserBgActivity activity;

    public EraserToolListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolSelected(int toolIndex) {
        // Erase and restore share the brush panel.
        activity.eraserLayout.setVisibility(toolIndex == 0 || toolIndex == 3 ? View.VISIBLE : View.GONE);
        activity.autoLayout.setVisibility(toolIndex == 1 ? View.VISIBLE : View.GONE);
        activity.lassoLayout.setVisibility(toolIndex == 2 ? View.VISIBLE : View.GONE);
        if (activity.eraserView != null) {
            // Mode is index + 1: e.g. index 2 (lasso) becomes mode 3.
            activity.eraserView.setMode(toolIndex + 1);
        }
    }
}
