/*
 * onViewCreated wires everything in order: the saved skins, then lastLocation and qiblaDirection
 * from the saved coordinates, then the map presenter with its sensor manager and listener, then
 * the camera and marker, then the compass manager and its CompassController, and finally the
 * fine-location permission request. onResume starts the compass and the presenter's orientation
 * listener, and onPause unregisters both. Other classes use the public fields directly, for
 * example to swap compassView and mapView or to call updateQiblaDirection.
 */
package app.ui.map;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;

import app.compass.CompassMapPresenter;
import app.compass.CompassSensorListener;
import app.host.BaseFragment;
import app.ui.adapters.CompassAdapter;
import app.ui.hud.AppUtils;
import app.util.AppPrefs;

/**
 * Qibla tab: a compass whose needle points from the saved place to the Kaaba, the compass skins,
 * and a map with the user's marker, kept up to date by location updates.
 */
public class MapFragment extends BaseFragment {
    public static int defaultFlag = 1;
    public float currentDegree;
    /**
     * Degrees 0..360 clockwise from north, recomputed from the saved coordinates by
     * updateQiblaDirection.
     */
    public double qiblaDirection;
    public ImageView compassImage, qiblaImage;
    /**
     * Built from the saved coordinates under the provider name "saved", not from a live fix.
     */
    public Location lastLocation;
    public GoogleMap map;
    public LocationSource.OnLocationChangedListener locationChangedListener;
    public CompassManager compass;
    public CompassMapPresenter presenter;
    public View mapView, compassView;

    /** A {@link CompassAdapter} whose picks go to this fragment's compass. */
    public static class CompassesAdapter extends CompassAdapter {
        public MapFragment fragment;

        public CompassesAdapter(MapFragment fragment) {
            super(fragment.activity);
            this.fragment = fragment;
        }
    }

    /** Initial great-circle bearing from the place to the Kaaba, clockwise from north, 0..360. */
    public static double qiblaBearing(double latitude, double longitude) {
        double kaabaLat = Math.toRadians(21.42251);
        double lat = Math.toRadians(latitude);
        double deltaLon = Math.toRadians(39.82616 - longitude);
        // This is the initial-bearing formula atan2(sin Δλ·cos φK, cos φ·sin φK − sin φ·cos φK·cos
        // Δλ). For a place due north of the Kaaba, Δλ is 0 and the second argument is negative,
        // which gives 180, due south.
        double angle = Math.toDegrees(Math.atan2(Math.cos(kaabaLat) * Math.sin(deltaLon),
                Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(deltaLon)));
        // atan2 yields −180..180, so adding 360 and taking the remainder maps −90 to 270 and
        // leaves 45 as 45.
        return (angle + 360d) % 360d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.view_map);
        compassView = view.findViewById(R.id.view_compass);
        compassImage = view.findViewById(R.id.compass);
        qiblaImage = view.findViewById(R.id.compass_k);
        compassImage.setImageResource(AppUtils.getSavedCompassIcon());
        qiblaImage.setImageResource(AppUtils.getSavedCompassDarkIcon());
        RecyclerView skins = view.findViewById(R.id.rcv_compass);
        skins.setLayoutManager(new GridLayoutManager(activity, 5));
        skins.setAdapter(new CompassesAdapter(this));

        lastLocation = new Location("saved");
        lastLocation.setLatitude(AppPrefs.getLatitude());
        lastLocation.setLongitude(AppPrefs.getLongitude());
        updateQiblaDirection();

        map = new GoogleMap();
        // The presenter needs its map, sensor manager and listener in place before onResume
        // registers that listener.
        presenter = new CompassMapPresenter(activity);
        presenter.map = map;
        presenter.sensorManager = (SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
        presenter.sensorListener = new CompassSensorListener(presenter);
        locationChangedListener = presenter::updateLocation;
        LatLng saved = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        // addMarker writes into presenter.markerOptions, so it has to come after the presenter is
        // created.
        moveCamera(saved, map);
        addMarker(saved, map);

        compass = new CompassManager(activity);
        compass.listener = new CompassController(this);
        // Hands the listener currentDegree, 0 unless set elsewhere, once before any sensor reading
        // arrives.
        compass.listener.onHeadingChanged(currentDegree);
        // The helper gets the activity, the fine-location permission, request code 102, and a
        // DeferredAction holding the auto-update setting.
        f.d.a.a.c_2 permissionHelper = new f.d.a.a.c_2(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 102, new DeferredAction(this, AppPrefs.isAutoUpdate()));
        // Only a MainActivity host stores the helper; the request below is made either way.
        if (activity instanceof MainActivity)
            ((MainActivity) activity).permissionHelper = permissionHelper;
        permissionHelper.request();
    }

    public void updateQiblaDirection() {
        qiblaDirection = qiblaBearing(AppPrefs.getLatitude(), AppPrefs.getLongitude());
    }

    /** Starts location updates, which {@link LocationCallback} saves, when they are enabled. */
    @SuppressLint("MissingPermission")
    public void setUpLocation(Boolean enable) {
        // Boolean.TRUE.equals treats null like false, so updates start only when the value is
        // true.
        if (Boolean.TRUE.equals(enable))
            new FusedLocationProviderClient(activity).requestLocationUpdates(new LocationCallback(this));
    }

    public void moveCamera(LatLng position, GoogleMap map) {
        map.camera = position;
    }

    public void addMarker(LatLng position, GoogleMap map) {
        presenter.markerOptions.position = position;
        // The marker is created on the first call only; later calls change just the position in
        // the shared marker options.
        if (presenter.marker == null)
            presenter.marker = map.addMarker(presenter.markerOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the accelerometer and magnetometer only when the device has both.
        compass.start(activity);
        Sensor orientation = presenter.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientation != null)
            presenter.sensorManager.registerListener(presenter.sensorListener, orientation, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume, so neither listener keeps getting readings
        // while the fragment is paused.
        compass.sensorManager.unregisterListener(compass);
        presenter.sensorManager.unregisterListener(presenter.sensorListener);
    }
}
