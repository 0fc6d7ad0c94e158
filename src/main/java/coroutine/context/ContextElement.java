/*
 * Makes one keyed element act as a whole context that holds just itself. fold applies the
 * operation once to this element, and get and minusKey match only this element's key. plus returns
 * this element unchanged when given EmptyContext.instance, and otherwise folds the other context
 * starting from this element.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Base class for a context element with a fixed key.
 */
public abstract class ContextElement implements CoroutineContext.Element {
    private final CoroutineContext.ElementKey<?> key;

    public ContextElement(CoroutineContext.ElementKey<?> key) {
        // The key is fixed at construction and must be non-null; get and minusKey both compare
        // against it.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check is identity with the shared empty instance, so adding the empty context skips
        // the fold entirely.
        return (context == EmptyContext.instance)
                ? this
                : context.fold(this, PlusFoldStep.instance);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.ElementKey<E> key) {
        // Gives this element only when the given key equals its own key, and null otherwise.
        return CoroutineContext.Element.ElementHelpers.getIfKeyMatches(this, key);
    }

    @Override
    public CoroutineContext.ElementKey<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.ElementKey<?> key) {
        // Returns EmptyContext.instance when the key matches and this element otherwise.
        return CoroutineContext.Element.ElementHelpers.removeIfKeyMatches(this, key);
    }
}
