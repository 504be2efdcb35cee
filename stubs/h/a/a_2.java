package h.a;

/** Stand-in for kotlin.Result.Failure (obfuscated). */
public class a_2 {
    public final Throwable a;

    public a_2(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
