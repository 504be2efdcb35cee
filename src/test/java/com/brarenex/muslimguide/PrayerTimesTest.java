/*
 * Checks the prayer-time calculator against reference times for Delhi and Stockholm, then checks
 * the prayer and calendar tabs against the calculator's own output. place writes the coordinates
 * and zone to "AppPrefs" and fixes the manual settings, and setUp calls it before each test. times
 * builds a HijriDate from a Gregorian day and returns six "HH:mm" strings, ordered as Fajr,
 * sunrise, midday, Asr, sunset and Isha in the expected arrays. The static helpers here are shared
 * with PrayerSettingsTest through a static import.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.PrayerTimeCalculator;
import muslimguide.shared.core.app.adapters.HostPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    // Reference: a separate scratch script with the NOAA solar-position formulas (Meeus); its
    // sunrise/sunset agree with published tables for both places.
    // Delhi 28.6139 N 77.2090 E, 2024-01-15, UTC+5:30, Fajr 18°, Isha 17°, Asr shadow factor 1.
    static final String[] DELHI = {"05:52", "07:15", "12:30", "15:26", "17:46", "19:04"};
    /**
     * Saved so that tearDown can restore the JVM-wide default zone, which
     * halfHourZoneStoredOrFromTheDevice changes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Place; settings by hand: Muslim World League (key 3), standard Asr. */
    static void place(String lat, String lon, String tz) {
        // The zone is stored as hours in a string, so "5.5" matches the UTC+5:30 of the reference.
        App.instance.getSharedPreferences("AppPrefs", 0).edit().putString("lat", lat).putString("lon", lon)
                .putString("timeZone", tz).commit();
        // Automatic settings are switched off so that the stored method and Asr rule are the ones
        // used.
        PrayerSettings.getInstance().editor.putBoolean("auto_settings", false).putInt("CalculationMethod", 3)
                .putInt("Juristic", 1).commit();
    }

    /**
     * Takes a 1-based month (m = 1 for January), unlike Calendar.MONTH, so callers holding a
     * Calendar add 1.
     */
    static List<String> times(int y, int m, int d, double lat, double lon) {
        HijriDate date = new HijriDate();
        date.setGregorian(y, m, d);
        return new PrayerTimeCalculator(App.instance).getPrayerTimes(date, lat, lon);
    }

    static List<String> delhi() {
        return times(2024, 1, 15, 28.6139, 77.2090);
    }

    /**
     * Expects a two-digit hour before the colon; "05:52" gives 5 * 60 + 52 = 352.
     */
    static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** Within 2 minutes (the app's algorithm takes one iteration). */
    static void assertNear(String[] expected, List<String> actual) {
        for (int i = 0; i < 6; i++) {
            // Distance is measured around the clock: 23:59 against 00:01 is 1438 minutes apart
            // directly, but 1440 - 1438 = 2, so times across midnight still pass.
            int diff = Math.abs(minutes(expected[i]) - minutes(actual.get(i)));
            assertTrue(expected[i] + " vs " + actual, Math.min(diff, 1440 - diff) <= 2);
        }
    }

    static MainActivity main() {
        // Idles after setup so that pages and lists posted during creation exist before any
        // lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static View page(MainActivity main, int index) {
        // Selecting the page first makes the pager create it; the fragment is then read from the
        // adapter's array at the same index.
        main.viewPager.setCurrentItem(index);
        idle();
        return ((HostPagerAdapter) main.viewPager.getAdapter()).fragments[index].view;
    }

    static View row(View root, int recyclerId, int index) {
        // The view with recyclerId wraps a first child that holds the rows; only rows already laid
        // out can be reached this way.
        return ((ViewGroup) ((ViewGroup) root.findViewById(recyclerId)).getChildAt(0)).getChildAt(index);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        place("28.6139", "77.2090", "5.5");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void halfHourZoneStoredOrFromTheDevice() {
        // Runs once with the stored offset "5.5", then with it removed and the device zone at the
        // same offset. Equal results show that the calculator falls back to the device zone.
        assertNear(DELHI, delhi());
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        App.instance.getSharedPreferences("AppPrefs", 0).edit().remove("timeZone").commit();
        assertNear(DELHI, delhi());
    }

    @Test
    public void highLatitudeRuleSetsFajrAndIshaInSummer() {
        // Stockholm 59.3293 N 18.0686 E, 2024-06-21, UTC+2: the sun never gets 17° below the
        // horizon. Reference sunrise 03:31, sunset 22:08, night 5.378 h; Fajr/Isha: middle of the
        // night -/+ night/2, one seventh -/+ night/7, angle based -18/60 and +17/60 of the night;
        // None gives the times the sun never reaches the angle-based ones.
        place("59.3293", "18.0686", "2");
        // From the comment's figures, the night lasts about 323 minutes. Middle of the night is
        // 22:08 + 161 = 00:49, and one seventh (46 minutes) gives 02:45 and 22:54. Angle based
        // gives 0.3 × 323 = 97 minutes before sunrise, which is 01:54, and 91 minutes after
        // sunset, which is 23:39.
        String[][] expected = {{"01:54", "23:40"}, {"00:50", "00:50"}, {"02:45", "22:54"}, {"01:54", "23:40"}};
        // Rules 1 to 4 follow the order of expected: None, middle of the night, one seventh and
        // angle based.
        for (int rule = 1; rule <= 4; rule++) {
            PrayerSettings.getInstance().setLatitudeAdjustment(rule);
            String[] e = expected[rule - 1];
            assertNear(new String[]{e[0], "03:31", "12:50", "17:30", "22:08", e[1]}, times(2024, 6, 21, 59.3293, 18.0686));
        }
        // 20 April: sunrise 05:18, a 9 h night; the sun reaches 18°, earlier than the angle-based
        // 02:35 (05:18 - 0.3 night), and None leaves that Fajr as it is.
        PrayerSettings.getInstance().setLatitudeAdjustment(1);
        // Rule 1 is set again because the loop left rule 4 in place. A Fajr before 02:30 shows the
        // real 18° time is kept rather than the angle-based 02:35.
        assertTrue(minutes(times(2024, 4, 20, 59.3293, 18.0686).get(0)) < minutes("02:30"));
    }

    @Test
    public void prayerTabShowsSixTimesAndMovesByDay() {
        View root = page(main(), 0);
        Calendar day = Calendar.getInstance();
        // The steps add up: today, one day forward, then two back to yesterday, which takes two
        // back-button clicks.
        for (int step : new int[]{0, 1, -2}) {
            if (step != 0) {
                root.findViewById(step > 0 ? R.id.bt_next_day : R.id.bt_back_day).performClick();
                if (step < 0) root.findViewById(R.id.bt_back_day).performClick();
                idle();
            }
            day.add(Calendar.DAY_OF_MONTH, step);
            // The month name is compared in English, whatever the default locale.
            String month = new DateFormatSymbols(Locale.ENGLISH).getMonths()[day.get(Calendar.MONTH)];
            assertEquals(day.get(Calendar.DAY_OF_MONTH) + " " + month + " " + day.get(Calendar.YEAR), text(root, R.id.tv_day));
            List<String> expected = times(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 28.6139, 77.2090);
            for (int i = 0; i < 6; i++) {
                assertEquals(expected.get(i), text(row(root, R.id.rcv_prayer, i), R.id.tv_time));
            }
        }
    }

    @Test
    public void calendarTabListsTheHijriMonthAndSharesAnImage() throws InterruptedException {
        MainActivity main = main();
        View root = page(main, 4);
        ViewGroup rows = (ViewGroup) ((ViewGroup) root.findViewById(R.id.rcv_prayer_calender)).getChildAt(0);
        int count = rows.getChildCount();
        // A Hijri month has 29 or 30 days, one row each, and each row's label starts with its day
        // number, for example "1. (".
        assertTrue(count == 29 || count == 30);
        for (int i = 0; i < count; i++) {
            assertTrue(text(rows.getChildAt(i), R.id.tv_5).startsWith((i + 1) + ". ("));
        }
        // The first row shows its date, then the six times in the header's order.
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        // The date inside the brackets is month/day/year, so "(1/15/2024)" splits into 1, 15 and
        // 2024 for times.
        String[] mdy = text(first, R.id.tv_5).replaceAll(".*\\((.*)\\)", "$1").split("/");
        List<String> expected = times(Integer.parseInt(mdy[2]), Integer.parseInt(mdy[0]), Integer.parseInt(mdy[1]), 28.6139, 77.2090);
        for (int i = 0; i < 6; i++) {
            // Child 0 of a row is its date label; children 1 to 6 hold the times.
            assertEquals(expected.get(i), ((TextView) first.getChildAt(i + 1)).getText().toString());
        }

        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Captures the bytes that the share action writes to the image at this URI; the share
        // intent must carry the same URI.
        shadowOf(main.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image);
        root.findViewById(R.id.bt_share).performClick();
        Intent chooser = new Intent();
        // Polls for up to 100 rounds of 50 ms, about five seconds, keeping the newest started
        // intent until one is a chooser.
        for (int i = 0; i < 100 && !Intent.ACTION_CHOOSER.equals(chooser.getAction()); i++) {
            Thread.sleep(50);
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) chooser = next;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
        // The latest dialog must be closed by the time the chooser has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
