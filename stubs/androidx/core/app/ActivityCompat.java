package androidx.core.app;

import android.app.Activity;

/* Stand-in for androidx.core.app.ActivityCompat: hands on to the platform Activity. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
