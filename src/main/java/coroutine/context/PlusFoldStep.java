/*
 * A stateless singleton used as the operation of a fold. Each call removes from the context built
 * so far any element with the new element's key, then appends the new element as the newest.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

/**
 * The fold step of ContextElement.plus: adds one element to the context folded so far, replacing
 * any element with the same key.
 */
public final class PlusFoldStep implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final PlusFoldStep instance = new PlusFoldStep();

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext removed = acc.minusKey(element.getKey());
        // When the removal leaves nothing, the element itself is the result, so no CombinedContext
        // with an empty left is built.
        return removed == EmptyContext.instance ? element : new CombinedContext(removed, element);
    }
}
