/*
 * Robolectric tests of the app's shell. They cover the splash's first-run location flow, where a
 * city is either picked from a searchable list or read from the GPS once permission is granted,
 * and the main screen that follows it. mainAfter checks that the splash finished after starting
 * PrayerService and MainActivity, then builds that MainActivity from the recorded intent.
 * startMain seeds a saved place so the splash goes straight on. Other tests drive the tab bar, the
 * today page's tiles, the drawer and back handling, and feed sensor events to CompassManager
 * directly.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.activities.SplashActivity;
import com.brarenex.muslimguide.app.activities.WeatherActivity;
import com.brarenex.muslimguide.app.services.PrayerService;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.host.MosquesFragment;
import app.host.SettingFragment;
import muslimguide.shared.core.app.adapters.HostPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * These location permissions are granted and reported back in the GPS tests; the splash's
     * request is checked to begin with the fine one.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences appPrefs() {
        // The saved place lives here under the keys city, lat, lon and timeZone.
        return App.instance.getSharedPreferences("AppPrefs", 0);
    }

    /** The splash went on: PrayerService started, then the main screen, and the splash finished. */
    private static MainActivity mainAfter(Activity splash) {
        assertTrue(splash.isFinishing());
        // Consumes the started-service record, which must show a PrayerService start from the
        // splash before the main screen is built.
        assertEquals(PrayerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent gives MainActivity whatever extras the splash put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    private static View page(MainActivity main, int index) {
        // Reads the fragment at a pager index straight from the adapter's array and returns its
        // view field.
        return ((HostPagerAdapter) main.viewPager.getAdapter()).fragments[index].view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The TextViews under root with this id (or, for id 0, this text), in order. */
    private static List<TextView> views(View root, int id, String... text) {
        List<TextView> found = new ArrayList<>();
        // With a non-zero id only the id is compared; with id 0 the first text argument is
        // compared, so callers passing 0 must also pass a text. The root is tested before its
        // children, so matches come back in depth-first order.
        if (id != 0 ? root.getId() == id : root instanceof TextView && ((TextView) root).getText().toString().equals(text[0])) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id, text));
        }
        return found;
    }

    private static MainActivity startMain() {
        // A saved city and coordinates make the splash skip its location dialog, as
        // aSavedPlaceSkipsTheDialog checks.
        appPrefs().edit().putString("city", "London").putString("lat", "51.5074").putString("lon", "-0.1278").putString("timeZone", "0.0").commit();
        return mainAfter(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void firstRunPicksACityFromTheListAndOpensTheTodayTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first run the splash asks for location and shows the location dialog at once.
        assertEquals(LOCATION[0], shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        Dialog locationDialog = ShadowDialog.getLatestDialog();
        assertTrue(locationDialog.isShowing());

        // Cancel closes the location dialog and opens the city list dialog.
        locationDialog.findViewById(R.id.bt_cancel).performClick();
        idle();
        assertFalse(locationDialog.isShowing());
        Dialog cityDialog = ShadowDialog.getLatestDialog();
        RecyclerView list = cityDialog.findViewById(R.id.rcv_city);
        assertTrue(views(list, R.id.tv_city).size() > 4);
        ((EditText) cityDialog.findViewById(R.id.edt_search)).setText("INDON");
        idle();
        // The upper-case INDON matches Indonesia, so the search ignores case and leaves exactly
        // one row.
        List<TextView> rows = views(list, R.id.tv_city);
        assertEquals(1, rows.size());
        assertEquals("Jakarta, Indonesia", rows.get(0).getText().toString());
        rows.get(0).performClick();
        idle();

        // Picking the row saves the city name, its coordinates and its time zone.
        assertEquals("Jakarta", appPrefs().getString("city", null));
        assertEquals("-6.2088", appPrefs().getString("lat", null));
        assertEquals("7.0", appPrefs().getString("timeZone", null));
        MainActivity main = mainAfter(splash);
        // The main screen opens on page 2, the today page, where the city text has a leading
        // space.
        assertEquals(2, main.viewPager.getCurrentItem());
        View today = page(main, 2);
        assertEquals(View.VISIBLE, today.getVisibility());
        assertEquals(" Jakarta", text(today, R.id.tv_city));
        // The times depend on the clock, so only the shape of the next prayer, its time and the
        // Muslim date is checked.
        assertTrue(text(today, R.id.tv_next).matches("(Fajr|Sunrise|Dhuhr|Asr|Maghrib|Isha'a) .*"));
        assertTrue(text(today, R.id.tv_time_next).matches("\\d\\d:\\d\\d"));
        assertTrue(text(today, R.id.tv_date_muslim).matches("\\d+ \\D+ \\d{4}"));
    }

    @Test
    public void firstRunByGpsSavesTheHostLocationOnceThePermissionIsGranted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A fresh GPS fix is set as the last known location before the permission result arrives.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.0082);
        here.setLongitude(28.9784);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Request code 1 with two grants, 0 being PERMISSION_GRANTED, just as the system would
        // deliver them.
        splash.onRequestPermissionsResult(1, LOCATION, new int[]{0, 0});
        idle();

        // The fix closes the dialog, and its coordinates are saved as strings.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("41.0082", appPrefs().getString("lat", null));
        assertEquals("28.9784", appPrefs().getString("lon", null));
        // The dialog's own first try, a second later, starts nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mainAfter(splash);
        // mainAfter consumed the most recent activity intent; the only one left is the permission
        // request, so the delayed try started no second main screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void gpsWithoutALocationReportsInTheDialogAndKeepsTheCityButton() {
        // Permission is granted before start but no location is set, so the GPS try finds nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog's first try runs one second after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // After the failure the dialog shows the message and the city button, and its progress bar
        // is gone.
        assertEquals("Get current location failed!", text(dialog.getWindow().getDecorView(), R.id.tv_load));
        assertEquals("Choose a city", text(dialog.getWindow().getDecorView(), R.id.bt_cancel));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pb_load).getVisibility());
    }

    @Test
    public void retryWithoutThePermissionFailsAndTheCityListLeadsOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Without the permission, OK fails at once, before any idle.
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("Get current location failed!", text(dialog, R.id.tv_load));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_cancel).getVisibility());

        dialog.findViewById(R.id.bt_cancel).performClick();
        idle();
        // Any city will do here; the today page shows the saved name with a leading space.
        views(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_city), R.id.tv_city).get(0).performClick();
        idle();
        assertEquals(" " + appPrefs().getString("city", null), text(page(mainAfter(splash), 2), R.id.tv_city));
    }

    @Test
    public void aSavedPlaceSkipsTheDialog() {
        MainActivity main = startMain();
        // getLatestDialog returns null because no dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(" London", text(page(main, 2), R.id.tv_city));
    }

    @Test
    public void tabsShowTheirIconsAndSwitchTheToolbarButtons() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        int[] icons = {R.drawable.ic_main_prayer, R.drawable.ic_main_qibla, R.drawable.ic_main_today, R.drawable.ic_main_quran, R.drawable.ic_main_calendar};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            // Each tab view holds its icon as the top compound drawable.
            Drawable icon = ((TextView) tabs.getChildAt(i)).getCompoundDrawables()[1];
            assertEquals(icons[i], shadowOf(icon).getCreatedFromResId());
        }
        View map = main.findViewById(R.id.bt_map_view), backDay = main.findViewById(R.id.bt_back_day);
        // The app opens on the today tab, where the map button is hidden.
        assertEquals(View.GONE, map.getVisibility());

        // The qibla tab shows the map button and hides the back-day button, and page 2 becomes
        // GONE.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(main, 1).getVisibility());
        assertEquals(View.GONE, page(main, 2).getVisibility());
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, backDay.getVisibility());

        // The prayer tab swaps the two buttons back without any idle, so this toolbar update
        // happens synchronously.
        tabs.getChildAt(0).performClick();
        assertEquals(View.GONE, map.getVisibility());
        assertEquals(View.VISIBLE, backDay.getVisibility());
    }

    @Test
    public void tilesOpenTheirSections() {
        MainActivity main = startMain();
        List<TextView> tiles = views(page(main, 2).findViewById(R.id.rcv_item), R.id.tv_name);
        // The today page has eight tiles; tile 4 is Quran and switches the pager to page 3.
        assertEquals(8, tiles.size());
        assertEquals("Quran", tiles.get(4).getText().toString());
        ((View) tiles.get(4).getParent()).performClick();
        idle();
        assertEquals(3, main.viewPager.getCurrentItem());

        // Returning to the today page puts the kept tile views on screen again.
        main.viewPager.setCurrentItem(2);
        assertEquals("Mosques", tiles.get(1).getText().toString());
        ((View) tiles.get(1).getParent()).performClick();
        idle();
        // Mosques is pushed on the back stack as a fragment rather than shown as a pager page, and
        // back pops it.
        assertEquals(1, main.getSupportFragmentManager().mBackStack.size());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MosquesFragment.class.getName()));
        main.onBackPressed();
        idle();
        assertEquals(0, main.getSupportFragmentManager().mBackStack.size());
    }

    @Test
    public void drawerItemsFlipTheLockScreenAndOpenSettingsAndWeather() {
        MainActivity main = startMain();
        main.findViewById(R.id.bt_menu).performClick();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        // The lock-screen item's action view is a label showing the current setting.
        TextView label = (TextView) nav.getMenu().findItem(R.id.nav_quick_assets).getActionView();
        assertEquals("ON", label.getText().toString());

        ((View) label.getParent()).performClick();
        assertEquals("OFF", label.getText().toString());
        // The default passed to each read is the opposite of the expected value, which proves
        // enableLockScreen was written each time.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("enableLockScreen", true));
        ((View) label.getParent()).performClick();
        assertEquals("ON", label.getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("enableLockScreen", false));

        ((View) views(nav, 0, "Settings").get(0).getParent()).performClick();
        idle();
        // Settings, found by its text, closes the drawer and adds SettingFragment.
        assertEquals(View.GONE, nav.getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName()));
        main.findViewById(R.id.bt_menu).performClick();
        ((View) views(nav, 0, "Weather").get(0).getParent()).performClick();
        Intent weather = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        // Weather receives the saved city as its City extra.
        assertEquals("London", weather.getStringExtra("City"));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() {
        MainActivity main = startMain();
        View drawer = main.findViewById(R.id.nav_view);
        main.findViewById(R.id.bt_menu).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());

        main.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        // The first back only closes the drawer; no exit dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The negative button closes the dialog and leaves the activity running.
        exit.findViewById(R.id.id_exit_neg_btm).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The positive button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_exit_pos_btm).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void compassTurnsSensorReadingsIntoAHeadingAndAsksForCalibration() {
        // The compass is driven directly through its sensor callbacks.
        CompassManager compass = new CompassManager(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        compass.listener = new CompassManager.CompassListener() {
            @Override
            public void onHeadingChanged(float heading) {
                seen.add(String.valueOf(Math.round(heading)));
            }

            @Override
            public void onMessage(String message) {
                seen.add(message);
            }
        };
        // Gravity straight along z means the device lies flat, and the field's horizontal part
        // points along +x.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Lying flat, with magnetic north to the device's right: its top points west.
        for (int i = 0; i < 20; i++) {
            compass.onSensorChanged(SensorEventBuilder.newBuilder(gravity, new float[]{0, 0, 9.81f}).build());
            compass.onSensorChanged(SensorEventBuilder.newBuilder(field, new float[]{30, 0, -40}).build());
        }
        // Twenty pairs are fed in and only the last heading is checked: 270 for a top pointing
        // west.
        assertEquals("270", seen.get(seen.size() - 1));

        seen.clear();
        // Only low accuracy on the magnetic field produces a message; high field accuracy and an
        // unreliable accelerometer add nothing.
        compass.onAccuracyChanged(field, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        compass.onAccuracyChanged(gravity, SensorManager.SENSOR_STATUS_UNRELIABLE);
        compass.onAccuracyChanged(field, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        assertEquals(List.of("LOW"), seen);
    }
}
