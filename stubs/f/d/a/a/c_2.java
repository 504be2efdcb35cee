package f.d.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Stand-in for a permission helper: request() runs the action when granted, else asks; b(..) takes the answer. */
public class c_2 {
    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private final a action;

    public c_2(Activity activity, String[] permissions, int requestCode, a action) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.action = action;
    }

    public void request() {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
        action.a();
    }

    public void b(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        action.a();
    }
}
