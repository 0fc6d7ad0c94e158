package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Key of a context element type that is derived from a base key.
 */
public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.ElementKey<E> {
    /** The base key, or the base key's own top key when it is itself a ContextKey. */
    public final CoroutineContext.ElementKey<?> topKey;

    /** A function to "cast" a context element to the given type. */
    public final Function1<CoroutineContext.Element, E> castFunction;

    /**
     * Creates a ContextKey whose top key is taken from the given base key.
     */
    public ContextKey(
            CoroutineContext.ElementKey<B> baseKey,
            Function1<? super CoroutineContext.Element, ? extends E> castFunction) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.castFunction = (Function1<CoroutineContext.Element, E>) (Function1) castFunction;
        // Chains collapse to the root key: if C derives from B and B derives from A, C's topKey is
        // A.
        this.topKey = (baseKey instanceof ContextKey) ? ((ContextKey<?, ?>) baseKey).topKey : baseKey;
    }

    /** Casts the given element to type E. */
    public final E castElement(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Returns whatever castFunction produces. No type check is made here.
        return (E) this.castFunction.invoke(element);
    }
}
