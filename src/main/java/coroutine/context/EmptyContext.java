/*
 * The context with no elements, shared through instance. Lookups give null, folding returns the
 * initial value without calling the operation, and removing any key returns the same object.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/** The empty context that contains no elements. */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final <E extends Element> E get(ElementKey<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // The operation is never invoked, so folding over this context with an initial value of 5
        // simply yields 5.
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // There is nothing to remove, so the same shared instance comes back for every key.
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
