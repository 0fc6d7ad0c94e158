package pb;

import kotlin.jvm.functions.Function1;

/** A value with its cancellation handler (kotlinx.coroutines' CompletedWithCancellation). */
public final class f_2 {
    public final Object result;
    public final Function1 onCancellation;

    public f_2(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
