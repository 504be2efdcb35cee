package app.dialog;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a result to a dialog callback on the main thread, after the current work there ends.
 */
public class DialogHelper {

    public static void show(DialogCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onDialogResult(null, 0));
    }
}
