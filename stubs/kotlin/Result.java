package kotlin;

/** Stand-in for kotlin.Result: its Failure holds the exception. */
public class Result {

    /** Stand-in for kotlin.Result.Failure. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
