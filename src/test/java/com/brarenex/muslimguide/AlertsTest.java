/*
 * Robolectric tests of the prayer alert path. Setup saves a place, and a helper computes today's
 * prayer times the same way the service does. Each test sets the clock relative to one prayer,
 * then starts PrayerService or sends a TIME_TICK. It checks the ongoing next-prayer notification,
 * the reminder, and the alert screen with its tone and vibration. It also checks that a screen-off
 * broadcast opens the quick-access screen only when enabled, and that a long enough slide unlocks
 * that screen.
 */
package com.brarenex.muslimguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarenex.muslimguide.app.activities.NotificationActivity;
import com.brarenex.muslimguide.app.activities.QuickAccessActivity;
import com.brarenex.muslimguide.app.services.PrayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Date;

import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.PrayerTimeCalculator;
import app.prayer.calc.ToneRepository;

/** The app's classes are instrumented, so that the clock the tests set is the one they read. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brarenex.muslimguide.app")
public class AlertsTest {
    private Context app;

    @Before
    public void savePlace() {
        // Runs before each test. commit() writes the place synchronously, so the service and
        // activities built later already find it.
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("AppPrefs", 0).edit().putString("city", "London")
                .putString("lat", "51.5074").putString("lon", "-0.1278").putString("timeZone", "0").commit();
    }

    /** Today's time of the prayer with the given index (0 Fajr .. 5 Isha'a) at the saved place. */
    private Date prayer(int index) {
        HijriDate today = new HijriDate();
        today.fromJulianDay();
        // Uses the same coordinates that setup saves, so the expected times agree with what the
        // code under test works out for London.
        ArrayList<String> times = new PrayerTimeCalculator(app).getPrayerTimes(today, 51.5074, -0.1278);
        // A PrayerService is built here only to reuse its conversion of the time strings into
        // today's Dates. The index then picks one prayer.
        return new PrayerService().calculatePrayerTimes(today, times)[index];
    }

    private PrayerService startServiceAt(long now) {
        // The clock is set before create, so the service sees this moment from its very start.
        SystemClock.setCurrentTimeMillis(now);
        PrayerService service = Robolectric.buildService(PrayerService.class).create().startCommand(0, 1).get();
        // Idling the main looper runs the work the service posted to the main thread, so the
        // assertions see its results.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void serviceShowsNextPrayerAndAlertsAtItsTime() {
        Date asr = prayer(3);
        // The clock is 65.5 minutes before Asr (65 × 60 000 + 30 000 ms). The notification shows 1
        // hour 5 minutes, so the half minute is dropped, not rounded up.
        PrayerService service = startServiceAt(asr.getTime() - 65 * 60_000L - 30_000);
        assertEquals(String.format("Asr at %tR   (⏳1 hour 5 minutes)", asr), notification(1).extras.getString(Notification.EXTRA_TEXT));
        // Notification id 1 is the next-prayer notice, and it must be ongoing so it cannot be
        // swiped away.
        assertTrue((notification(1).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(".app.activities.SplashActivity", shadowOf(notification(1).contentIntent).getSavedIntent().getComponent().getShortClassName());
        // Before the prayer's time, no alert screen may have started.
        assertNull(shadowOf(service).getNextStartedActivity());

        SystemClock.setCurrentTimeMillis(asr.getTime() + 10_000);
        // The receiver is called directly with a TIME_TICK, standing in for the minute tick the
        // system would send, with the clock now 10 s past Asr.
        service.timeChangeReceiver.onReceive(service, new Intent(Intent.ACTION_TIME_TICK));
        Intent alert = shadowOf(service).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("Asr", alert.getStringExtra("key"));
        // The passed time must match the prayer time within one second.
        assertEquals(asr.getTime(), alert.getLongExtra("time", 0), 1000);
    }

    @Test
    public void ishaAlertsOnATickJustAfterItsTime() {
        // No tick is sent here. Starting the service 10 s after Isha'a is by itself enough to
        // start the alert, so the check also runs at start.
        PrayerService service = startServiceAt(prayer(5).getTime() + 10_000);
        assertEquals("Isha'a", shadowOf(service).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void noAlertForAPrayerWithoutSound() {
        // Asr's tone is set to 0. The test expects that even 10 s after Asr no alert screen
        // starts.
        PrayerSettings.getInstance().editor.putInt("Asr_tone", 0).commit();
        PrayerService service = startServiceAt(prayer(3).getTime() + 10_000);
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void reminderIsPostedTheChosenMinutesBefore() {
        PrayerSettings.getInstance().setReminderMinutes("Isha'a", 15);
        Date isha = prayer(5);
        // At 16.5 minutes before Isha'a, the 15-minute reminder is not yet due, so notification 5
        // is absent.
        startServiceAt(isha.getTime() - 16 * 60_000L - 30_000);
        assertNull(notification(5));
        // At 15.5 minutes before, the reminder becomes due. Its title reads 15 minutes, with the
        // half minute dropped again.
        SystemClock.setCurrentTimeMillis(isha.getTime() - 15 * 60_000L - 30_000);
        // The tick goes through the application and the looper is idled, so it reaches the
        // receiver that the running service registered.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("Isha'a at %tR   (⏳15 minutes)", isha), notification(5).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Muslim", notification(5).getChannelId());
    }

    private NotificationActivity alert(String prayer) {
        // Every alert screen built here gets today's Asr time, whatever prayer name is passed.
        Intent intent = new Intent(app, NotificationActivity.class).putExtra("key", prayer).putExtra("time", prayer(3).getTime());
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    @Test
    public void alertScreenPlaysThePrayersToneAndVibratesWhenSet() {
        PrayerSettings.getInstance().editor.putInt("Asr_tone", 4).putBoolean("Vibrate", false).commit();
        int tone = ToneRepository.getInstance().getToneResId(4);
        // Gives the shadow player a 3000 ms track at the URI of tone 4's raw resource, so the
        // alert screen can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        NotificationActivity activity = alert("Asr");
        assertEquals("Asr", text(activity, R.id.tv_prayer));
        assertEquals(String.format("%tR", prayer(3)), text(activity, R.id.tv_time));
        assertEquals(R.drawable.ic_asr, shadowOf(((ImageView) activity.findViewById(R.id.img_prayer)).getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate was committed false, so no vibration may run while the tone plays.
        assertFalse(shadowOf(vibrator).isVibrating());

        // With tone 1 and vibration on, the test expects no media player and a 3000 ms vibration.
        PrayerSettings.getInstance().editor.putInt("Asr_tone", 1).putBoolean("Vibrate", true).commit();
        activity = alert("Asr");
        assertNull(activity.mediaPlayer);
        assertEquals(3000, shadowOf(vibrator).getMilliseconds());
        activity.findViewById(R.id.bt_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenOffShowsQuickAccessOnlyWhenEnabled() {
        PrayerService service = Robolectric.buildService(PrayerService.class).create().get();
        // The screen is reported as not interactive before the screen-off broadcasts are sent.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enableLockScreen", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag false, the screen-off broadcast starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enableLockScreen", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuickAccessActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The service was only created, never started through the test's lifecycle, so it is
        // destroyed by hand here.
        service.onDestroy();
    }

    @Test
    public void quickAccessShowsNextPrayerAndSlidingUnlocks() {
        // One hour before Asr, so the quick-access screen names Asr as the next prayer.
        SystemClock.setCurrentTimeMillis(prayer(3).getTime() - 60 * 60_000L);
        QuickAccessActivity activity = Robolectric.buildActivity(QuickAccessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("Asr at %tR", prayer(3)), text(activity, R.id.tv_next));
        // The city text carries a leading space.
        assertEquals(" London", text(activity, R.id.tv_city));
        View panel = activity.findViewById(R.id.slide_unlock);
        assertTrue(panel.getWidth() > 0);
        // Sliding a third of the panel's width does not unlock. Sliding 80 % of it finishes the
        // activity.
        slide(panel, panel.getWidth() / 3f);
        assertFalse(activity.isFinishing());
        slide(panel, panel.getWidth() * 0.8f);
        assertTrue(activity.isFinishing());
    }

    private static void slide(View panel, float toX) {
        // Sends DOWN at x 5, then MOVE and UP at toX, all at y 5 and event time 0.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 5 : toX, 5, 0));
    }
}
