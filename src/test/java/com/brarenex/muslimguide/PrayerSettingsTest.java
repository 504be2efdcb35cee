/*
 * Walks the settings screens reached from the main activity's drawer. It checks that each choice
 * is stored in the "PrayerSettings" preferences, shown on its row and reflected in the times from
 * PrayerTimesTest.delhi(). Helpers such as place, main, page, row, text, idle and assertNear are
 * imported statically from PrayerTimesTest, together with its Delhi reference times. setUp saves
 * Delhi and then removes "auto_settings", so every test opens in the default automatic mode;
 * tearDown restores the default time zone. Dialog helpers act on the newest shown dialog, so each
 * call must follow the click that opens it.
 */
package com.brarenex.muslimguide;

import static com.brarenex.muslimguide.PrayerTimesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.quran.fragment.QuranSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.TimeZone;

import app.host.SettingFragment;
import app.location.LocationFragment;
import app.prayer.ui.PrayerTimeSettingsFragment;
import app.prayer.ui.ToneFragment;

@RunWith(RobolectricTestRunner.class)
public class PrayerSettingsTest {
    /**
     * Captured at construction so that tearDown can undo the zone set in
     * hubOpensTheThreeScreensAndLocationSavesAPlace; the default zone is JVM-wide and would
     * otherwise leak into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private SharedPreferences ps;

    @Before
    public void setUp() {
        PrayerTimesTest.place("28.6139", "77.2090", "5.5");
        ps = App.instance.getSharedPreferences("PrayerSettings", 0);
        // place() stores "auto_settings" as false; removing the key leaves it unset, and the
        // screen then opens with the manual section GONE, as the automatic-mode test asserts.
        ps.edit().remove("auto_settings").commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Depth-first search for a TextView whose text equals text, clicking the parent row rather
     * than the label. If the parent's click returns false, the loop moves on to the next sibling
     * instead of ending the search. A view that is neither a group nor a match returns false at
     * once.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return ((View) view.getParent()).performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Opens settings from the drawer entry labelled "Settings" and looks the fragment up by its
     * class-name tag; the cast yields null if no fragment was added under that tag.
     */
    private static SettingFragment hub(MainActivity main) {
        assertTrue(clickText(main.findViewById(R.id.nav_view), "Settings"));
        idle();
        return (SettingFragment) main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
    }

    private static View prayerSettings() {
        MainActivity main = main();
        hub(main).view.findViewById(R.id.bt_prayer_setting).performClick();
        idle();
        return ((PrayerTimeSettingsFragment) main.getSupportFragmentManager().findFragmentByTag(PrayerTimeSettingsFragment.class.getName())).view;
    }

    /**
     * Clicks button, then clicks each id in clicks inside the newest dialog, in order. The dialog
     * is returned unconfirmed, so the caller decides whether to press OK.
     */
    private static Dialog dialog(View root, int button, int... clicks) {
        root.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : clicks) dialog.findViewById(id).performClick();
        return dialog;
    }

    /**
     * Idles after OK so that any work the dialog posts has run before the caller asserts on rows
     * or times.
     */
    private static void ok(Dialog dialog) {
        dialog.findViewById(R.id.bt_ok).performClick();
        idle();
    }

    @Test
    public void eachDialogIsSavedShownAndMovesTheTimes() {
        View root = prayerSettings();
        root.findViewById(R.id.sw_auto_setting).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_hide_auto_setting).getVisibility());
        // The default offsets for Fajr, sunrise and Isha are -2, -1 and 4; setting these three to
        // zero makes the computed times comparable with the bare DELHI reference.
        ps.edit().putInt("corrections_fajr", 0).putInt("corrections_sunrize", 0).putInt("corrections_isha", 0).commit();
        assertNear(DELHI, delhi());

        // Radio button rb_1 is stored as 2, and the expected times below differ from DELHI only in
        // Asr, which moves from 15:26 to 16:09.
        ok(dialog(root, R.id.bt_juristic, R.id.rb_1));
        assertEquals(2, ps.getInt("Juristic", 0));
        assertEquals("Hanafi", text(root, R.id.tv_juristic_value));
        // Reference script (see PrayerTimesTest): shadow factor 2 gives Asr 16:09.
        assertNear(new String[]{"05:52", "07:15", "12:30", "16:09", "17:46", "19:04"}, delhi());

        Dialog method = dialog(root, R.id.bt_calculation_method);
        // Row 2 of the method list is stored as 2. Compared with the previous check, Fajr moves 14
        // minutes later and Isha 9 minutes earlier.
        row(method.getWindow().getDecorView(), R.id.rcv_calculation, 2).findViewById(R.id.rd_item).performClick();
        ok(method);
        assertEquals(2, ps.getInt("CalculationMethod", 0));
        assertEquals("Islamic Society of North America", text(root, R.id.tv_calculation_method_value));
        // Reference script, Fajr 15° and Isha 15°: 06:06 and 18:55.
        assertNear(new String[]{"06:06", "07:15", "12:30", "16:09", "17:46", "18:55"}, delhi());

        // Only the stored value and its label are checked for the latitude rule; no time is
        // asserted for it.
        ok(dialog(root, R.id.bt_latitude_adjustment, R.id.rb_3));
        assertEquals(4, ps.getInt("LatitudeAdjustment", 0));
        assertEquals("Angle based", text(root, R.id.tv_latitude_adjustment_value));

        // The baselines are taken after the latitude rule is set, so the next two checks measure
        // only the correction and the daylight-saving change.
        int fajr = minutes(delhi().get(0)), isha = minutes(delhi().get(5));
        Dialog corrections = dialog(root, R.id.bt_manual_corrections);
        ViewGroup picker = corrections.findViewById(R.id.np_fajar);
        // Child 2 of the Fajr picker is clicked five times, taking the value from 0 to -5, as the
        // summary label then shows.
        for (int i = 0; i < 5; i++) picker.getChildAt(2).performClick();
        ok(corrections);
        assertEquals("-5, 0, 0, 0, 0, 0", text(root, R.id.tv_manual_correction_value));
        assertEquals(fajr - 5, minutes(delhi().get(0)));

        // The switch saves at once, without an OK button. Fajr moves from fajr - 5 to fajr + 55,
        // one hour on top of the correction, while Isha, which has no correction, moves by exactly
        // 60.
        root.findViewById(R.id.sw_day_light_saving).performClick();
        assertTrue(ps.getBoolean("DaylightSaving", false));
        assertEquals(fajr + 55, minutes(delhi().get(0)));
        assertEquals(isha + 60, minutes(delhi().get(5)));
    }

    @Test
    public void autoSettingsUseTheDefaultsAndTurningThemOffRestoresThem() {
        View root = prayerSettings();
        View manual = root.findViewById(R.id.view_hide_auto_setting);
        assertEquals(View.GONE, manual.getVisibility());
        // These values are written while automatic mode is on; the times below must still match
        // the defaults, so the stored manual values are ignored.
        ps.edit().putInt("Juristic", 2).putInt("CalculationMethodIndex", 3).putInt("corrections_asar", 7).commit();
        // Defaults: standard Asr, Muslim World League, offsets -2, -1, 0, 0, 0, 4 minutes.
        int[] offsets = {-2, -1, 0, 0, 0, 4};
        // Each time must equal the DELHI reference plus its default offset, within 2 minutes; for
        // example, Fajr is expected at 05:52 - 2 = 05:50.
        for (int i = 0; i < 6; i++) assertEquals(minutes(DELHI[i]) + offsets[i], minutes(delhi().get(i)), 2);

        // After switching to manual, the rows show the defaults rather than the values written
        // above, and 2 is stored as the latitude rule.
        root.findViewById(R.id.sw_auto_setting).performClick();
        assertEquals(View.VISIBLE, manual.getVisibility());
        assertEquals(2, ps.getInt("LatitudeAdjustment", 0));
        assertEquals("Muslim World League", text(root, R.id.tv_calculation_method_value));
        assertEquals("-2, -1, 0, 0, 0, 4", text(root, R.id.tv_manual_correction_value));
        assertTrue(text(root, R.id.tv_juristic_value).startsWith("Standard"));
    }

    @Test
    public void toneReminderAndPreviewOfAPrayer() {
        MainActivity main = main();
        View day = page(main, 0);
        // Row 0 of the prayer page opens the tone screen titled for Fajr.
        row(day, R.id.rcv_prayer, 0).performClick();
        idle();
        View tone = ((ToneFragment) main.getSupportFragmentManager().findFragmentByTag(ToneFragment.class.getName())).view;
        assertEquals("Fajr Notification", text(tone, R.id.tv_title));
        // Row index 3 is saved as "Fajr_tone" 3; the tick is read from the row again after the
        // click.
        row(tone, R.id.rcv_tone, 3).performClick();
        assertEquals(3, ps.getInt("Fajr_tone", 0));
        assertEquals(View.VISIBLE, row(tone, R.id.rcv_tone, 3).findViewById(R.id.img_tick).getVisibility());

        ok(dialog(tone, R.id.bt_adhan_reminder, R.id.rb_2));
        assertEquals("15 mins", text(tone, R.id.tv_time_adhan));

        MediaPlayer[] created = new MediaPlayer[1];
        // The create listener captures the player the app builds, so its state can be checked
        // after the dialog closes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        // Registers a 2000 ms clip with no preparation delay for the raw resource's URI, so the
        // shadow player can load and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.adhan_madina),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Opens the preview from row 3's play icon and presses play once inside it. A second press
        // must pause, and cancel must release the player, leaving it in END.
        Dialog player = dialog(row(tone, R.id.rcv_tone, 3), R.id.img_play, R.id.bt_play);
        assertEquals("Adhan Madina", text(player.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(created[0].isPlaying());
        player.findViewById(R.id.bt_play).performClick();
        assertFalse(created[0].isPlaying());
        player.findViewById(R.id.bt_cancel).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());

        // Going back must put the chosen tone's name on the Fajr row of the prayer page.
        tone.findViewById(R.id.bt_back).performClick();
        idle();
        assertEquals("Adhan Madina", text(row(day, R.id.rcv_prayer, 0), R.id.tv_prayer_tone));
    }

    @Test
    public void hubOpensTheThreeScreensAndLocationSavesAPlace() {
        // Sets a device offset of +5:30, which the GPS save must store as "5.5".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MainActivity main = main();
        SettingFragment hub = hub(main);
        hub.view.findViewById(R.id.bt_prayer_setting).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(PrayerTimeSettingsFragment.class.getName()).isAdded());
        // Popped at once so that the settings fragment is back on top for the next button.
        main.getSupportFragmentManager().popBackStackImmediate();

        hub.view.findViewById(R.id.bt_quran_setting).performClick();
        Intent quran = shadowOf(main).getNextStartedActivity();
        assertEquals(QuranSettingActivity.class.getName(), quran.getComponent().getClassName());
        View shown = hub.view;
        // Delivering result 10001 for the Quran settings intent must rebuild the settings view,
        // which is shown by the view object being replaced.
        shadowOf(main).receiveResult(quran, 10001, new Intent());
        idle();
        assertNotSame(shown, hub.view);

        shadowOf(main.getApplication()).grantPermissions(LocationFragment.PERMISSION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.076);
        here.setLongitude(72.8777);
        // The GPS button is expected to use this last known fix, since the permission is already
        // granted.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        hub.view.findViewById(R.id.bt_location_setting).performClick();
        idle();
        ((LocationFragment) main.getSupportFragmentManager().findFragmentByTag(LocationFragment.class.getName())).view.findViewById(R.id.bt_gps).performClick();
        idle();
        SharedPreferences ap = App.instance.getSharedPreferences("AppPrefs", 0);
        assertEquals("19.076", ap.getString("lat", ""));
        assertEquals("5.5", ap.getString("timeZone", ""));
        // Saving closes the location screen, and the first row of the prayer page must then show
        // the calculator's first time for today at the new coordinates.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LocationFragment.class.getName()));
        Calendar now = Calendar.getInstance();
        assertEquals(PrayerTimesTest.times(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 19.076, 72.8777).get(0),
                text(row(page(main, 0), R.id.rcv_prayer, 0), R.id.tv_time));
    }
}
