/*
 * Checks the qibla tab of the main activity in several ways. It compares the computed bearing for
 * the saved place with an independent spherical calculation, and checks how compass readings
 * rotate the dial and needles. It also covers the calibration dialog, saving a new place from a
 * location update, and carrying the picked dial skin over to the alert screen. qiblaTab writes a
 * place, builds a new MainActivity into the static main field and returns pager page 1, and later
 * lookups go through that field. Rotations are read from each view's current animation by
 * reflection.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.activities.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.compass.CalibrateDialog;
import app.host.BaseFragment;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;
import app.prayer.calc.PrayerSettings;
import app.ui.map.MapFragment;
import muslimguide.shared.core.app.adapters.HostPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
    /** The host's geocoder (a network service): every place is in Jakarta. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.US);
            address.setLocality("Jakarta");
            return Collections.singletonList(address);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0);
    }

    /**
     * Set by each qiblaTab call, so it always points at the most recently built activity.
     */
    private static MainActivity main;

    private static MapFragment qiblaTab(double lat, double lon) {
        // The city is saved as "Here" so that the later change to Jakarta can be seen in the
        // prefs.
        prefs().edit().putString("city", "Here").putString("lat", "" + lat).putString("lon", "" + lon).putString("timeZone", "0").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (MapFragment) ((HostPagerAdapter) main.viewPager.getAdapter()).fragments[1];
    }

    /** Reference: the Kaaba's unit vector seen in the local east/north plane of the place. */
    private static double reference(double lat, double lon) {
        double la = Math.toRadians(lat), lo = Math.toRadians(lon), ka = Math.toRadians(21.42251), ko = Math.toRadians(39.82616);
        // The Kaaba as a unit vector in earth-centred x, y and z, built from its latitude and
        // longitude in radians.
        double[] kaaba = {Math.cos(ka) * Math.cos(ko), Math.cos(ka) * Math.sin(ko), Math.sin(ka)};
        // east and north project that vector onto the place's local east and north directions.
        // atan2(east, north) then gives the bearing clockwise from north, and adding 360 before %
        // 360 maps, for example, -30 to 330.
        double east = -kaaba[0] * Math.sin(lo) + kaaba[1] * Math.cos(lo);
        double north = -kaaba[0] * Math.sin(la) * Math.cos(lo) - kaaba[1] * Math.sin(la) * Math.sin(lo) + kaaba[2] * Math.cos(la);
        return (Math.toDegrees(Math.atan2(east, north)) + 360) % 360;
    }

    private static float toDegrees(ImageView view) {
        // Reads the target angle from a private field of the platform's rotate animation currently
        // set on the view.
        return ReflectionHelpers.getField(view.getAnimation(), "mToDegrees");
    }

    private static float fromDegrees(ImageView view) {
        return ReflectionHelpers.getField(view.getAnimation(), "mFromDegrees");
    }

    private static int imageRes(ImageView view) {
        // The drawable's source resource id, compared against the skin ids stored in the prefs.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void qiblaBearingOfTheSavedPlace() {
        // The tolerance is one degree; London comes to about 119° and Jakarta to about 295°.
        assertEquals(reference(51.5074, -0.1278), qiblaTab(51.5074, -0.1278).qiblaDirection, 1);
        assertEquals(reference(-6.2088, 106.8456), qiblaTab(-6.2088, 106.8456).qiblaDirection, 1);
    }

    @Test
    public void sensorReadingTurnsTheCompassAndTheNeedle() {
        MapFragment tab = qiblaTab(51.5074, -0.1278);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The same pair of readings is fed 300 times, so the final heading does not depend on how
        // the compass weighs older samples.
        for (int i = 0; i < 300; i++) {
            // Lying flat with its top to the east: magnetic north is on the phone's left.
            tab.compass.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
            tab.compass.onSensorChanged(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20, 0, -40}).build());
        }
        // A heading of 90 turns the dial by -90 to keep north in place, and turns the qibla needle
        // to qiblaDirection - 90.
        assertEquals(90, tab.currentDegree, 1);
        assertEquals(-90, toDegrees(tab.compassImage), 1);
        assertEquals(tab.qiblaDirection - 90, toDegrees(tab.qiblaImage), 1);

        // A turn from north to east: both needles start the qibla direction from the dial's
        // previous angle.
        BaseFragment todayTab = ((HostPagerAdapter) main.viewPager.getAdapter()).fragments[2];
        // Each tab has its own CompassManager; the today tab's is private and is reached by
        // reflection. Headings 0 and then 90 are sent to each listener.
        for (CompassManager compass : new CompassManager[]{tab.compass, ReflectionHelpers.getField(todayTab, "compass")}) {
            compass.listener.onHeadingChanged(0);
            compass.listener.onHeadingChanged(90);
        }
        // After the second heading, each needle animates from the angle set by the first heading,
        // qiblaDirection - 0, to qiblaDirection - 90.
        assertEquals(tab.qiblaDirection, fromDegrees(tab.qiblaImage), 1);
        ImageView todayNeedle = todayTab.view.findViewById(R.id.compass_k);
        assertEquals(tab.qiblaDirection, fromDegrees(todayNeedle), 1);
        assertEquals(tab.qiblaDirection - 90, toDegrees(todayNeedle), 1);
    }

    @Test
    public void lowAccuracyOpensTheCalibrateDialog() {
        MapFragment tab = qiblaTab(51.5074, -0.1278);
        // A LOW accuracy report for the magnetic sensor must open a CalibrateDialog showing "LOW"
        // in red, and its done button must close it.
        tab.compass.onAccuracyChanged(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalibrateDialog && dialog.isShowing());
        TextView status = dialog.findViewById(R.id.tv_compass_status);
        assertEquals("LOW", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        dialog.findViewById(R.id.bt_done).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void locationUpdateSavesTheNewPlaceAndCity() throws InterruptedException {
        // Fine location is granted before the activity is built, so the permission is already in
        // place when the tab starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MapFragment tab = qiblaTab(51.5074, -0.1278);
        Location jakarta = new Location(LocationManager.GPS_PROVIDER);
        jakarta.setLatitude(-6.2088);
        jakarta.setLongitude(106.8456);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(jakarta);
        // Idling delivers the simulated fix; the loop then waits up to 500 × 10 ms for the
        // geocoder's city to be saved.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && !"Jakarta".equals(prefs().getString("city", null)); i++) Thread.sleep(10);

        assertEquals("Jakarta", prefs().getString("city", null));
        assertEquals("-6.2088", prefs().getString("lat", null));
        assertEquals("106.8456", prefs().getString("lon", null));
        // The new place must reach the bearing, the map camera and the marker, not only the prefs.
        assertEquals(reference(-6.2088, 106.8456), tab.qiblaDirection, 1);
        assertEquals(106.8456, tab.map.camera.longitude, 1e-9);
        assertEquals(-6.2088, tab.presenter.marker.delegate.position.latitude, 1e-9);
    }

    @Test
    public void pickedSkinIsSavedAndShownOnTheAlertScreen() {
        MapFragment tab = qiblaTab(51.5074, -0.1278);
        ViewGroup rows = (ViewGroup) ((ViewGroup) tab.view.findViewById(R.id.rcv_compass)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(R.drawable.compass_3, prefs().getInt("compass", 0));
        assertEquals(R.drawable.compass_3_k, prefs().getInt("compass_k", 0));
        assertEquals(R.drawable.compass_3, imageRes(tab.compassImage));

        PrayerSettings.getInstance().editor.putInt("Fajr_tone", 1).commit();
        // The alert screen is built for the "Fajr" key after that prayer's tone is stored, and its
        // dial and needle must use the skin picked above.
        Intent alert = new Intent(main, NotificationActivity.class).putExtra("key", "Fajr");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, alert).setup().get();
        assertEquals(R.drawable.compass_3, imageRes(activity.findViewById(R.id.compass)));
        assertEquals(R.drawable.compass_3_k, imageRes(activity.findViewById(R.id.compass_k)));
    }
}
