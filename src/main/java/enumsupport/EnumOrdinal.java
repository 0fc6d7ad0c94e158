/*
 * Turns a stored mode back into an ordinal: 3 gives 2, and 0 throws.
 */
package enumsupport;

/** The editor keeps its mode as the mode's ordinal + 1, with 0 for no mode. */
public final class EnumOrdinal {
    public static int ordinalOf(int mode) {
        if (mode == 0) {
            throw new NullPointerException("no mode");
        }
        return mode - 1;
    }
}
