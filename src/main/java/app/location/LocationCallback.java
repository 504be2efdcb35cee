/*
 * Completion listener for a location request made from LocationFragment: a non-null location is
 * stored together with the device's current UTC offset, tracking starts, and the fragment is
 * popped from the back stack at once.
 */
package app.location;

import android.location.Location;

import app.host.BaseFragment;
import app.ui.hud.AppUtils;
import app.util.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.TimeZone;

public class LocationCallback implements OnCompleteListener<Location> {

    public final LocationFragment host;

    public LocationCallback(LocationFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // All three conditions must hold; on failure, a null result or auto update switched off,
        // nothing is saved and the fragment stays open.
        if (task.isSuccessful() && task.getResult() != null && AppPrefs.isAutoUpdate()) {
            Location location = task.getResult();
            AppPrefs.saveLocation(location.getLatitude(), location.getLongitude());
            // UTC offset in hours, +5:30 as 5.5
            AppPrefs.saveTimeZone(String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60 / 60.0));
            AppUtils.startTracking(location.getLatitude(), location.getLongitude());
            ((BaseFragment) this.host).activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

}
