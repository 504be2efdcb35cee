package muslimguide.shared.core.app.activities;

import android.util.Log;

import com.brarenex.muslimguide.app.activities.MainActivity;

import f.e.b.a.a.c_2;
import f.e.b.a.a.l;

/**
 * Logs a failed exit-dialog ad; the dialog then shows without one.
 */
public class AdFailureListener extends c_2 {

    public final MainActivity activity;

    public AdFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void s(l error) {
        Log.d("Native Ad", "onAdFailedToLoad");
    }
}
