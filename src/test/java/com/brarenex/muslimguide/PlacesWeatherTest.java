/*
 * Drives the mosque and halal map screens, the weather screen and two small activities through
 * Robolectric, then checks what they load, start, show and register. The map tests first save a
 * place in "AppPrefs". They then read the WebView's last URL and the intent that the map button
 * starts. The weather tests take their expected text from the same server via answer, and use
 * await to wait for the screen to catch up. Location checks share the application's single
 * LocationManager, so a listener that a paused screen fails to remove would show up in the next
 * screen's counts.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.activities.ProgressBarActivity;
import com.brarenex.muslimguide.app.activities.WeatherActivity;
import com.brarenex.muslimguide.app.activities.orclass;

import app.host.BaseFragment;
import app.host.HalaPlacesFragment;
import app.host.MosquesFragment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlacesWeatherTest {

    /**
     * Polls for at most 250 rounds of 20 ms, about five seconds, and idles the main looper each
     * round so that posted results get applied. On timeout it returns quietly and leaves the
     * caller's own assertions to report the failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The coordinates written before the activity is built appear in both search URLs at zoom 17z,
     * which shows that the fragments read the saved place when they load.
     */
    @Test
    public void mosquesAndHalalSearchAroundTheSavedPlace() {
        App.instance.getSharedPreferences("AppPrefs", 0).edit().putString("lat", "21.4225").putString("lon", "39.8262").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MosquesFragment mosques = new MosquesFragment();
        BaseFragment.addFragment(main, mosques);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.google.com/maps/search/Mosques/@21.4225,39.8262,17z",
                shadowOf((WebView) mosques.view.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The map page gets the location; a site a link leads to does not.
        boolean[] granted = new boolean[2];
        // Each prompt is answered through the callback lambda, which records the allow flag for
        // that origin in granted.
        WebChromeClient chrome = shadowOf((WebView) mosques.view.findViewById(R.id.web_view)).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt("https://www.google.com/", (origin, allow, retain) -> granted[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("https://example.com/", (origin, allow, retain) -> granted[1] = allow);
        assertTrue(granted[0]);
        assertFalse(granted[1]);
        mosques.view.findViewById(R.id.bt_map).performClick();
        Intent geo = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:0,0?q=Mosques", geo.getDataString());
        assertEquals("com.google.android.apps.maps", geo.getPackage());

        HalaPlacesFragment halal = new HalaPlacesFragment();
        BaseFragment.addFragment(main, halal);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.google.com/maps/search/Halal+places/@21.4225,39.8262,17z",
                shadowOf((WebView) halal.view.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With activity checking on, an intent that no installed activity resolves throws instead
        // of being recorded, so the halal map button has to fall back to the toast asserted below.
        shadowOf(main.getApplication()).checkActivities(true);
        halal.view.findViewById(R.id.bt_map).performClick();
        assertEquals("Google Maps not install!", ShadowToast.getTextOfLatestToast());
    }

    /** What the server answers for this query: {condition, temperature in whole degrees Celsius, city}. */
    static String[] answer(String query) throws Exception {
        // Asks the server directly with the same query the screen sends, so the expected text
        // follows whatever data the server holds. The Kelvin temperature is rounded to whole
        // Celsius; for example, 300.0 gives 26.85 and then "27°C".
        try (InputStream in = new URL(StandInServer.start() + "/data/2.5/weather?" + query).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return new String[]{json.getJSONArray("weather").getJSONObject(0).getString("main"),
                    Math.round(json.getJSONObject("main").getDouble("temp") - 273.15) + "°C", json.getString("name")};
        }
    }

    static void assertShows(String[] expected, WeatherActivity weather) throws InterruptedException {
        // Waits on the city field because it is compared last; the condition and temperature are
        // then checked as they stand.
        await(() -> expected[2].contentEquals(weather.cityNameText.getText()));
        assertEquals(expected[0], weather.weatherConditionText.getText().toString());
        assertEquals(expected[1], weather.temperatureText.getText().toString());
        assertEquals(expected[2], weather.cityNameText.getText().toString());
    }

    /**
     * Covers three screens in turn: one given a city in the "City" extra, one on the GPS path with
     * the permission request and a simulated fix, and one whose city request fails and must end in
     * the "Weather not available" toast.
     */
    @Test
    public void weatherForTheCityAndForTheGpsPlaceAndAFailure() throws Exception {
        StandInServer.start();
        WeatherActivity byCity = Robolectric.buildActivity(WeatherActivity.class,
                new Intent().putExtra("City", "Cairo")).setup().get();
        assertShows(answer("q=Cairo"), byCity);

        WeatherActivity byGps = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Without an extra, the screen asks for fine location with request code 101 during setup.
        // The grant is applied to the application and then delivered by hand, because Robolectric
        // does not answer the request itself.
        assertEquals(101, shadowOf(byGps).getLastRequestedPermission().requestCode);
        shadowOf(byGps.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        byGps.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(-33.87);
        place.setLongitude(151.21);
        shadowOf((LocationManager) byGps.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(place);
        assertShows(answer("lat=-33.87&lon=151.21"), byGps);

        // The failing screen is not kept; only the toast it raises is awaited.
        Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("City", "fail")).setup();
        await(() -> "Weather not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Weather not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsWeatherAsksOnceKeepsOneListenerAndTakesTheNetworkWithCoarseOnly() {
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        ActivityController<WeatherActivity> screen = Robolectric.buildActivity(WeatherActivity.class).setup();
        // The request object is kept so that assertSame can prove no second request was made after
        // the denial.
        Object asked = shadowOf(screen.get()).getLastRequestedPermission();
        screen.pause();
        // The denial arrives while the screen is paused, as it would behind a permission dialog;
        // the following resume must not ask again.
        screen.get().onRequestPermissionsResult(101, fine, new int[]{PackageManager.PERMISSION_DENIED});
        screen.resume();
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());

        screen.pause();
        shadowOf(screen.get().getApplication()).grantPermissions(fine);
        screen.get().onRequestPermissionsResult(101, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        screen.resume();
        LocationManager manager = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        // Exactly one GPS listener after a grant and a resume shows that resuming does not
        // register a second one.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // This pause has to remove the GPS listener, because the zero count below is read on the
        // same LocationManager.
        screen.pause();

        shadowOf(screen.get().getApplication()).denyPermissions(fine);
        shadowOf(screen.get().getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With fine location denied and coarse granted, a fresh screen must register on the
        // network provider only.
        Robolectric.buildActivity(WeatherActivity.class).setup();
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
    }

    @Test
    public void progressRingAdvancesStopsWhenPausedAndOrclassShowsTheAlertLayout() {
        // With the choreographer paused, frame callbacks run only as idleFor advances the looper
        // clock, so progress moves in measured one-second steps.
        ShadowChoreographer.setPaused(true);
        ActivityController<ProgressBarActivity> ring = Robolectric.buildActivity(ProgressBarActivity.class).setup();
        ProgressBarActivity activity = ring.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first reading comes after two seconds of clock and the second after a third second,
        // so the ring must show a strictly larger value the second time.
        int first = activity.progressBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(first > 0);
        assertTrue(activity.progressBar.getProgress() > first);
        // After the pause, one more second of clock must leave the progress unchanged, which shows
        // that pausing stops the updates.
        ring.pause();
        int paused = activity.progressBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(paused, activity.progressBar.getProgress());
        // orclass is only checked for inflating a layout that contains tv_prayer.
        assertNotNull(Robolectric.buildActivity(orclass.class).setup().get().findViewById(R.id.tv_prayer));
    }
}
