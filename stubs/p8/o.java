/*
 * Stand-in for Play Core's Task: it is complete from the start, holding its result or its
 * exception. a = addOnCompleteListener, b = addOnSuccessListener(executor), c = addOnFailureListener,
 * e = getResult, f = isSuccessful.
 */
package p8;

import java.util.concurrent.Executor;

public class o {
    private final Object result;
    private final Exception exception;

    private o(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static o forResult(Object result) {
        return new o(result, null);
    }

    public static o forException(Exception exception) {
        return new o(null, exception);
    }

    public boolean f() {
        return exception == null;
    }

    public Object e() {
        if (exception != null) {
            // A failed task throws IllegalStateException here, while Play Core's getResult throws
            // RuntimeExecutionException wrapping the failure.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public o a(a_2 listener) {
        listener.d(this);
        return this;
    }

    public o b(Executor executor, c_2 listener) {
        if (f()) {
            executor.execute(() -> listener.c(result));
        }
        return this;
    }

    public o c(b_2 listener) {
        if (!f()) {
            listener.b(exception);
        }
        return this;
    }
}
