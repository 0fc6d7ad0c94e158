/*
 * Called by AdjustAdapter after a tap has changed its selected item and requested the rebind.
 */
package editcallbacks;

import editoradapters.AdjustAdapter;

/** Told when an adjustment is chosen in the adjust list. */
public interface PhotoEditCallback {
    void onAdjustSelected(AdjustAdapter.AdjustItem item);
}
