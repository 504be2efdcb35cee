/*
 * Handles each location update for the map fragment. It may first take the result's newest
 * location as the fragment's lastLocation. It then saves that location and the current time zone
 * offset, recomputes the qibla direction, notifies the fragment's location listener, moves the
 * camera and adds a marker there. Everything after the first check reads owner.lastLocation, so
 * that must already hold a location when auto update is off or the result has none.
 */
package app.ui.map;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import app.ui.hud.AppUtils;
import app.util.AppPrefs;

import java.util.Date;
import java.util.TimeZone;

/**
 * A specialized {@link com.google.android.gms.location.LocationCallback} for use in {@link MapFragment}
 * for use in receiving location updates.
 */
public class LocationCallback extends com.google.android.gms.location.LocationCallback {
    public final MapFragment owner;

    public LocationCallback(MapFragment owner) {
        this.owner = owner;
    }

    /**
     * @param locationResult The received location result.
     */
    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The fragment's location is replaced, and tracking started, only if the result has a
        // location and auto update is on; otherwise the older lastLocation is reused below.
        if (locationResult.getLastLocation() != null) {
            if (AppPrefs.isAutoUpdate()) {
                owner.lastLocation = locationResult.getLastLocation();
                AppUtils.startTracking(
                        owner.lastLocation.getLatitude(),
                        owner.lastLocation.getLongitude()
                );
            }
        }

        // Saved on every callback, even when the stored location did not change.
        AppPrefs.saveLocation(
                owner.lastLocation.getLatitude(),
                owner.lastLocation.getLongitude()
        );

        // Hours from UTC at the current instant: +5:30 gives "5.5" and -3:30 gives "-3.5".
        AppPrefs.saveTimeZone(String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()
        ) / 1000 / 60 / 60.0));

        LatLng pos =
                new LatLng(
                        owner.lastLocation.getLatitude(),
                        owner.lastLocation.getLongitude()
                );

        owner.updateQiblaDirection();
        // The listener, the camera and the marker all get the same location.
        owner.locationChangedListener.onLocationChanged(owner.lastLocation);
        owner.moveCamera(pos, owner.map);
        owner.addMarker(new LatLng(
                        owner.lastLocation.getLatitude(),
                        owner.lastLocation.getLongitude()
                ),
                owner.map);
    }
}
