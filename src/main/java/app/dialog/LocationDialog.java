/*
 * Bottom sheet that reads the device's last known location, first one second after creation and
 * again whenever OK is tapped, with a city button as the manual alternative. A successful read
 * saves the coordinates and the device's current UTC offset in AppPrefs, starts tracking, and,
 * while a callback is still set, dismisses the splash loading dialog and calls onLocationReady.
 * Failure, a null location or missing permission all hide the progress view and show the city
 * button. The callback field is shared with CityButtonListener, which clears it when the user
 * switches to manual selection.
 */
package app.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.activities.SplashActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;
import java.util.TimeZone;

import app.ui.hud.AppUtils;
import app.util.AppPrefs;

public class LocationDialog extends BottomSheetDialog {

    public Activity activity;

    /**
     * Reported to only while non-null, and always cast to the splash activity's callback type, so
     * other Callback implementations fail at that cast.
     */
    public Callback callback;

    public interface Callback {

    }

    public LocationDialog(Activity activity, Callback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;

        setContentView(R.layout.dialog_location);
        setCancelable(false);
        View progressBar = findViewById(R.id.pb_load);
        TextView cityButton = findViewById(R.id.bt_cancel);
        TextView okButton = findViewById(R.id.bt_ok);
        TextView loadText = findViewById(R.id.tv_load);
        // The first attempt runs one second later on the looper of the thread that built the
        // dialog.
        new Handler().postDelayed(new LocationUpdateTask(this, okButton, progressBar, cityButton, loadText), 1000);

        cityButton.setOnClickListener(new CityButtonListener(this));
        okButton.setOnClickListener(new GetLocationListener(this, loadText, cityButton, okButton));
    }

    // Reads the last known location only when a location permission is granted
    public void requestLocation(TextView statusText, View progressView, TextView okButton, TextView retryView) {
        // With neither permission granted it ends as a failed try.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Activity activity = this.activity;
            // The listener is scoped to the activity, so it is removed if the activity stops
            // before the task completes.
            new FusedLocationProviderClient(activity).getLastLocation().addOnCompleteListener(this.activity, new OnCompleteListener() {
                @Override
                public final void onComplete(Task task) {
                    // The progress view is hidden on every outcome before the result is examined.
                    progressView.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        Location location = (Location) task.getResult();
                        // getLastLocation can succeed with a null result when no location is
                        // cached; that case is reported the same way as a failed task.
                        if (location != null) {
                            AppPrefs.saveLocation(location.getLatitude(), location.getLongitude());
                            // UTC offset in hours, +5:30 as 5.5
                            AppPrefs.saveTimeZone(String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60 / 60.0));
                            AppUtils.startTracking(location.getLatitude(), location.getLongitude());
                            Callback callback = LocationDialog.this.callback;
                            if (callback != null) {
                                SplashActivity.LocationDialogCallback splashCallback = (SplashActivity.LocationDialogCallback) callback;
                                splashCallback.activity.loadingDialog.dismiss();
                                splashCallback.activity.onLocationReady();
                            }
                            statusText.setText("Get location success!");
                            // On success the city button stays as it is and the OK button's label
                            // becomes OK.
                            okButton.setText("OK");
                            return;
                        }
                        statusText.setText("Get current location failed!");
                        retryView.setVisibility(View.VISIBLE);
                        return;
                    }
                    statusText.setText("Get current location failed!");
                    retryView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            progressView.setVisibility(View.GONE);
            statusText.setText("Get current location failed!");
            retryView.setVisibility(View.VISIBLE);
        }
    }

}
