package f.e.b.a.h;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import f.e.b.a.l.d_2;

/** Stand-in for Play services' FusedLocationProviderClient (obfuscated); it hands on to the platform LocationManager. */
public class a {
    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** getLastLocation: the last known GPS location, else the network one; the task fails without permission. */
    public d_2<Location> b() {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return new d_2<>(true, location);
        } catch (RuntimeException e) {
            return new d_2<>(false, null);
        }
    }

    /** requestLocationUpdates: each new GPS or network location goes to the callback on the main thread. */
    public void requestLocationUpdates(b callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
            if (manager.getAllProviders().contains(provider))
                manager.requestLocationUpdates(provider, 5000, 10, location -> callback.a(new LocationResult(Collections.singletonList(location))), Looper.getMainLooper());
    }
}
