package f.e.b.a.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' Task (obfuscated), already complete: a adds a listener that is told on the main thread. */
public class d_2<T> {
    private final boolean successful;
    private final T result;

    public d_2(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public d_2<T> a(Activity activity, b<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public T b() {
        return result;
    }

    public boolean c() {
        return successful;
    }
}
