package ab;

/** Result helpers (Kotlin's Result.exceptionOrNull): a = the failure's throwable, or null. */
public final class c_2 {
    public static Throwable a(Object result) {
        return result instanceof g1.a_2 ? ((g1.a_2) result).exception : null;
    }
}
