package g1;

/** A failed result (Kotlin's Result.failure): c wraps the throwable, ab.c_2.a reads it back. */
public final class a_2 {
    public final Throwable exception;

    private a_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object c(Throwable exception) {
        return new a_2(exception);
    }
}
