package pb;

/** A state completed with an exception (kotlinx.coroutines' CompletedExceptionally). */
public class e_2 {
    public final Throwable a;

    public e_2(Throwable a) {
        this.a = a;
    }
}
