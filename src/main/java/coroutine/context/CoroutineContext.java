/*
 * Defines a context as something that can be folded over, looked up by key and reduced by removing
 * a key, and each Element is itself a context. ElementHelpers hold the single-element rules that
 * implementations delegate to. A lookup yields the element only when the key matches, and a
 * removal yields the empty context only when the key matches.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(ElementKey<E> key);

    CoroutineContext minusKey(ElementKey<?> key);

    /** Key for the context element. */
    interface ElementKey<E extends Element> {
    }

    /** One element of the context. */
    interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(ElementKey<E> key);

        /** Key for the element. */
        ElementKey<?> getKey();

        final class ElementHelpers {

            public static <E extends Element> E getIfKeyMatches(Element element, ElementKey<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with Intrinsics.areEqual, a null-safe equals, so two distinct
                // key objects that are equal still match.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext removeIfKeyMatches(Element element, ElementKey<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // On a mismatch the element itself is returned, so removing an absent key leaves
                // the context as it was.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.instance : element;
            }
        }

    }
}
