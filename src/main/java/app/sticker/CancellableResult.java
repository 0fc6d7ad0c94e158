/*
 * Immutable pair set once by the constructor; neither field is checked, so either may be null.
 */
package app.sticker;

import kotlin.jvm.functions.Function1;

/** A value with its cancellation handler. */
public final class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
