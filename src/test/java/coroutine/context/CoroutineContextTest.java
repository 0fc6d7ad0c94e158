/*
 * Checks a hand-written coroutine context: single elements, the EmptyContext singleton, and
 * combined contexts built with plus. Contexts are looked up by key with get, trimmed with minusKey
 * and walked with fold. ContextKey derives a key from a base key plus a cast.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Fold, get, minusKey and plus of elements and the empty context; derived keys. */
public class CoroutineContextTest {
    /**
     * Keys compare by identity, since the class keeps Object's equals; two new Key instances are
     * different keys even with the same type argument.
     */
    static final class Key<E extends CoroutineContext.Element> implements CoroutineContext.ElementKey<E> {
    }

    static final class Named extends ContextElement {
        final String name;

        Named(CoroutineContext.ElementKey<?> key, String name) {
            super(key);
            this.name = name;
        }
    }

    private static String names(CoroutineContext context) {
        // Folds left to right starting from "", so a then b gives "ab"; every element must be
        // Named or the cast throws.
        return context.fold("", (acc, element) -> acc + ((Named) element).name);
    }

    @Test
    public void plusGetMinusKeyAndFold() {
        Key<Named> keyA = new Key<>();
        Key<Named> keyB = new Key<>();
        Named a = new Named(keyA, "a");
        Named b = new Named(keyB, "b");
        Named a2 = new Named(keyA, "A");

        assertSame(a, a.plus(EmptyContext.instance));
        assertSame(EmptyContext.instance, a.minusKey(keyA));
        // Removing a key the element lacks returns that same element, not a copy.
        assertSame(a, a.minusKey(keyB));
        assertNull(a.get(keyB));
        assertEquals("x", EmptyContext.instance.fold("x", (acc, element) -> acc + "!"));
        assertNull(EmptyContext.instance.get(keyA));

        CoroutineContext both = a.plus(b);
        assertEquals("ab", names(both));
        assertSame(a, both.get(keyA));
        assertSame(b, both.get(keyB));
        assertSame(b, both.minusKey(keyA));
        assertSame(EmptyContext.instance, both.minusKey(keyA).minusKey(keyB));

        // The added context's element replaces the one with the same key.
        assertSame(a2, a.plus(a2));
        // The elements of both replace a2, since the right-hand side wins: keyA now maps to a, and
        // the order stays a then b.
        CoroutineContext replaced = a2.plus(both);
        assertEquals("ab", names(replaced));
        assertSame(a, replaced.get(keyA));
    }

    @Test
    public void derivedKeyCastsAndReportsItsTopKey() {
        Key<Named> base = new Key<>();
        // Keys are made through empty anonymous subclasses; the lambda casts a base element to the
        // derived element type.
        ContextKey<Named, Named> derived = new ContextKey<Named, Named>(base, e -> (Named) e) {
        };
        ContextKey<Named, Named> derivedTwice = new ContextKey<Named, Named>(derived, e -> (Named) e) {
        };
        Named element = new Named(base, "n");
        assertSame(element, derived.castElement(element));
        assertSame(base, derived.topKey);
        // topKey follows the chain down to the root, so a key derived twice still reports base.
        assertSame(base, derivedTwice.topKey);
    }
}
