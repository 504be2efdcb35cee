package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

/** Stand-in for Play services' FusedLocationProviderClient; it hands on to the platform LocationManager. */
public class FusedLocationProviderClient {
    private final Activity activity;

    public FusedLocationProviderClient(Activity activity) {
        this.activity = activity;
    }

    /** The last known GPS location, else the network one; the task fails without permission. */
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return new Task<>(true, location);
        } catch (RuntimeException e) {
            return new Task<>(false, null);
        }
    }

    /** Each new GPS or network location goes to the callback on the main thread. */
    public void requestLocationUpdates(LocationCallback callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
            if (manager.getAllProviders().contains(provider))
                manager.requestLocationUpdates(provider, 5000, 10, location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))), Looper.getMainLooper());
    }
}
