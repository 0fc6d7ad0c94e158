/*
 * A linked list of context elements that grows to the right, each node holding the older part in
 * left. get walks from the newest element back to the oldest, while fold visits the elements from
 * the oldest. minusKey rebuilds only the nodes in front of the one it removes.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

/** A context of two or more elements: the elements of left, then element. */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // Folding left first means operation sees the elements oldest-first.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends Element> E get(ElementKey<E> key) {
        E found = element.get(key);
        // The newest element wins over any element with the same key further left.
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(ElementKey<?> key) {
        // A key found here drops only this element and returns left untouched. This relies on each
        // key appearing once, which PlusFoldStep keeps true.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            // When the key is absent, the same object comes back, so no nodes are copied.
            return this;
        }
        // A lone remaining element stands as its own context instead of being paired with an empty
        // left.
        return newLeft == EmptyContext.instance ? element : new CombinedContext(newLeft, element);
    }
}
