package androidx.lifecycle;

import coroutine.context.CombinedContext;
import coroutine.context.CoroutineContext;
import coroutine.context.EmptyContext;

import kotlin.jvm.functions.Function2;

/**
 * The fold step of ContextElement.plus: adds one element to the context folded so far, replacing
 * any element with the same key.
 */
public final class a0_2 implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final a0_2 r = new a0_2();

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext removed = acc.minusKey(element.getKey());
        return removed == EmptyContext.instance ? element : new CombinedContext(removed, element);
    }
}
