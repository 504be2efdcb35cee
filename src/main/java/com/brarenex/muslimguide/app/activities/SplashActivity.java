package com.brarenex.muslimguide.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.services.PrayerService;

import app.dialog.LocationDialog;
import app.util.AppPrefs;

/**
 * Launcher. With a saved place it goes straight on; on first run the location dialog finds the
 * place by GPS (asking for the permission) or from the city list.
 */
public class SplashActivity extends AppCompatActivity {

    public LocationDialog loadingDialog;
    public Dialog cityDialog;

    public static class LocationDialogCallback implements LocationDialog.Callback {

        public final SplashActivity activity;

        public LocationDialogCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A longitude of 0 means no place was saved yet, as in PrayerService.
        if (AppPrefs.getLongitude() != 0) {
            onLocationReady();
            return;
        }
        loadingDialog = new LocationDialog(this, new LocationDialogCallback(this));
        loadingDialog.show();
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog's first try ran without the permission: once granted, it tries again, as its
        // retry button does, unless the city list was chosen meanwhile.
        if (grantResults.length > 0 && grantResults[0] == 0 && loadingDialog.callback != null) {
            loadingDialog.findViewById(R.id.bt_ok).performClick();
        }
    }

    public void onLocationReady() {
        // The dialog's first try may still report a location after the retry went on.
        if (isFinishing()) {
            return;
        }
        Intent service = new Intent(this, PrayerService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
