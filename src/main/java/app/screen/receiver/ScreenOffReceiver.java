/*
 * On a screen-off broadcast, opens QuickAccessActivity in a new task if the enableLockScreen
 * preference allows it. Before starting the activity, it checks again that the device is no longer
 * interactive, so nothing opens if the screen has already come back on.
 */
package app.screen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.QuickAccessActivity;

public class ScreenOffReceiver extends BroadcastReceiver {

    public ScreenOffReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Appending an empty string turns a null action into the text "null", so equals runs
        // without a null check.
        if ((intent.getAction() + "").equals(Intent.ACTION_SCREEN_OFF)) {

            // The preference is read through App.context rather than context. It defaults to true when
            // unset.
            boolean enabled = PreferenceManager.getDefaultSharedPreferences(App.context).getBoolean("enableLockScreen", true);

            if (enabled) {
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);

                // without a PowerManager the screen is treated as off
                boolean isScreenOff;
                // isInteractive exists from API level 20, so older devices fall back to
                // isScreenOn.
                if (pm == null)
                    isScreenOff = true;
                else if (Build.VERSION.SDK_INT >= 20)
                    isScreenOff = !pm.isInteractive();
                else
                    isScreenOff = !pm.isScreenOn();

                if (isScreenOff) {
                    Intent locked = new Intent(context, QuickAccessActivity.class);
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    locked.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(locked);
                }
            }


        }


    }
}
