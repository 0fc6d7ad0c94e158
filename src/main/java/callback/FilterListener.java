package callback;

/** Taps on an entry of the background list (remove-background screen) or the filter list. */
public interface FilterListener {
    default void onBackgroundSelected(int position) {
    }

    default void onFilterSelected(int position) {
    }
}
