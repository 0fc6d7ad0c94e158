package coroutine.context;

/**
 * Context element type that has its own {@link Key}.
 */
public interface KeyedContextElement extends CoroutineContext.Element {

    final class Key implements CoroutineContext.ElementKey<KeyedContextElement> {
        /**
         * The key holds no state, so this single shared instance serves as the key.
         */
        public static final Key instance = new Key();
    }

    static int beginInitialValue() {
        return 0;
    }

    /**
     * Interface fields are implicitly static and final, so this is always 0.
     */
    int initialValue = beginInitialValue();
}
