/*
 * Runs as a foreground service that keeps an ongoing notification with the next prayer time and a
 * countdown. showPrayerNotification recomputes it on every minute tick or clock change. That
 * method builds the day's times from the stored latitude and longitude, moves to tomorrow once the
 * day's last time is well past, picks the next time and updates notification id 1. Within 30
 * seconds of a prayer it opens NotificationActivity, and when the countdown text equals the
 * prayer's reminder offset it posts a separate reminder as id 5. onStartCommand posts the
 * placeholder through startForeground before the first update, and removing the task schedules a
 * restart one second later.
 */
package com.brarenex.muslimguide.app.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.activities.NotificationActivity;
import com.brarenex.muslimguide.app.activities.SplashActivity;

import app.util.AppPrefs;
import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.PrayerTimeCalculator;
import app.screen.receiver.ScreenOffReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrayerService extends Service {
    public static final int DEFAULT_INDEX = 0;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();
    /**
     * Kept across calls; the search loop overwrites it before each use.
     */
    public int nextPrayerIndex = DEFAULT_INDEX;

    /**
     * ACTION_TIME_TICK arrives once a minute, so the notification text is refreshed each minute; a
     * manual clock change also refreshes it.
     */
    public BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showPrayerNotification();
        }
    };

    public final void showPrayerNotification() {

        final int version = android.os.Build.VERSION.SDK_INT;

        // A longitude of exactly 0 is treated as no saved location, leaving the notification as it
        // was.
        if (AppPrefs.getLongitude() == 0)
            return;

        String title;
        HijriDate hijriDate = new HijriDate();
        hijriDate.fromJulianDay();
        PrayerTimeCalculator prayerCalc;
        prayerCalc = new PrayerTimeCalculator(PrayerService.this);
        ArrayList prayerTimes = prayerCalc.getPrayerTimes(hijriDate, AppPrefs.getLatitude(), AppPrefs.getLongitude());
        Date[] prayerTimesDates = calculatePrayerTimes(hijriDate, prayerTimes);
        String strDayAddendum = "";


        // Once the last time of the day is more than 30 s past, tomorrow's times are used, so
        // the tick at that time still alerts below. The non-empty addendum blocks the alert.
        if (System.currentTimeMillis() > prayerTimesDates[prayerTimesDates.length - 1].getTime() + 30000) {

            // Advance the date and rebuild the list, so the search below lands on tomorrow's first
            // time.
            hijriDate.nextDay();
            hijriDate.fromJulianDay();
            prayerCalc = new PrayerTimeCalculator(PrayerService.this);
            prayerTimes = prayerCalc.getPrayerTimes(hijriDate, AppPrefs.getLatitude(), AppPrefs.getLongitude());
            prayerTimesDates = calculatePrayerTimes(hijriDate, prayerTimes);
            strDayAddendum = "( tomorrow )";
        }

        // Takes the first time that is within 30 s of now on either side, or still ahead. Example:
        // at 12:30:10 with Dhuhr at 12:30, the 10 s gap selects index 2, so the tick that reaches
        // a prayer still counts it as current.
        for (int i = 0; i < prayerTimesDates.length; i++) {
            if (Math.abs(prayerTimesDates[i].getTime() - System.currentTimeMillis()) < 30000
                    || prayerTimesDates[i].getTime() > System.currentTimeMillis()) {
                nextPrayerIndex = i;
                break;
            }
        }

        // Names follow list order, and the title is also the key passed to
        // PrayerSettings.getAlarmType and getReminderOffset below.
        switch (nextPrayerIndex) {
            case 0:
                title = "Fajr";
                break;
            case 1:
                title = "Sunrise";
                break;
            case 2:
                title = "Dhuhr";
                break;
            case 3:
                title = "Asr";
                break;
            case 4:
                title = "Maghrib";
                break;
            case 5:
                title = "Isha'a";
                break;
            default:
                title = "";
        }
        Intent alertIntent = null;
        long next = Math.abs(prayerTimesDates[nextPrayerIndex].getTime() - System.currentTimeMillis());
        // Prayer dates sit on whole minutes and ticks come at minute boundaries, so usually only
        // the tick of that minute falls inside the 30 s window; a tomorrow time never alerts here.
        if ( TextUtils.isEmpty(strDayAddendum) && (next < 30000) ) {
            int alarmType = PrayerSettings.getInstance().getAlarmType(title);
            // Type 0 skips the full-screen alert; the reminder below also stops on 0.
            if (alarmType != 0) {
                alertIntent = new Intent(this, NotificationActivity.class);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TASK
                // replaces any task the app already has.
                alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                alertIntent.putExtra("key", title);
                alertIntent.putExtra("time", prayerTimesDates[nextPrayerIndex].getTime());
                startActivity(alertIntent);
            }

        }
        // Example: next = 5,430,000 ms gives 1 hour, and 1,830,000 / 60,000 = 30 minutes, so the
        // text reads "1 hour 30 minutes"; leftover seconds are dropped.
        int hours = (int) (next / (1000 * 60 * 60));
        int minutes = (int) ((next % (1000 * 60 * 60)) / (1000 * 60));
        String hrString = "";
        String minString = "";
        if (hours > 1) {
            hrString = hours + " hours ";
        } else if (hours == 1) {
            hrString = hours + " hour ";
        }
        // Zero and one both take the singular, e.g. "0 minute".
        minString = minutes + (minutes > 1 ?" minutes" : " minute");
        String timeDiff = hrString + minString;
        StringBuilder sb
                = new StringBuilder()
                .append(title)
                .append(" at ")
                .append(timeFormat.format(prayerTimesDates[nextPrayerIndex]))
                .append(" ")
                .append(strDayAddendum)
                .append("  (⏳")
                .append(timeDiff)
                .append(")");

        String strPrayerTime = sb.toString();

        final Intent startActivityIntent = new Intent(this, SplashActivity.class);
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same request code and target as in onStartCommand, so FLAG_UPDATE_CURRENT reuses and
        // updates that PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (version >= Build.VERSION_CODES.O) {
                String channelId = "10001";
                NotificationChannel notifChannel = new NotificationChannel(
                        channelId,
                        getString(R.string.name),
                        NotificationManager.IMPORTANCE_LOW);
                notifChannel.setSound(null, null);
                notifChannel.setShowBadge(false);
                notifChannel.setLightColor(ContextCompat.getColor(this, R.color.bg_img_click));

                // Re-creating an existing channel is allowed; Android keeps the importance it was
                // first created with.
                notificationManager.createNotificationChannel(notifChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "10001").setSmallIcon(R.drawable.ic_mosques);
            builder.setOngoing(true);
            builder
                    .setChannelId("10001")
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getResources().getString(R.string.name))
                    .setContentText(strPrayerTime);
            Notification notification = builder.build();
            // Id 1 matches the startForeground notification, so this replaces its placeholder
            // text.
            notificationManager.notify(1, notification);


        }
        // Matches only a text with no hours part, so the reminder can fire only with under an hour
        // left; an offset of 10 matches while 10:00 to 10:59 remain, which one minute tick
        // normally hits.
        if (timeDiff.equals(PrayerSettings.getInstance().getReminderOffset(title) + " minutes")) {

            int type = PrayerSettings.getInstance().getAlarmType(title);
            if (type == 0)
                return;
            NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importanceType = NotificationManager.IMPORTANCE_HIGH;
            // Type 1 gives a minimal channel and other nonzero types a high-importance one; the
            // importance sticks from the channel's first creation.
            if (version >= Build.VERSION_CODES.O) {
                if (type == 1) {
                    importanceType = NotificationManager.IMPORTANCE_MIN;
                }

                String CHANNEL_ID = "Muslim";
                NotificationChannel notifChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "Reminder",
                        importanceType);
                notifChannel.enableVibration(true);
                notifChannel.setShowBadge(true);
                notifChannel.setLightColor(Color.BLUE);

                notificationManager1.createNotificationChannel(notifChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Muslim")
                    .setSmallIcon(R.drawable.ic_mosques) // notification icon
                    .setDefaults(Notification.DEFAULT_ALL);

            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentTitle(strPrayerTime);
            notificationBuilder.setWhen(System.currentTimeMillis());

            // For versions without channels: -2 is PRIORITY_MIN and 1 is PRIORITY_HIGH.
            notificationBuilder.setPriority(type == 1 ? -2 : 1);

            Notification notification = notificationBuilder.build();
            // Assignment replaces every flag the builder set, including the ongoing flag from
            // setOngoing, leaving only auto-cancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Id 5 is separate from the ongoing id 1; a later reminder replaces the previous one.
            notificationManager1.notify(5, notification);

        }

    }

    /**
     * Turns each "HH:mm" string into a Date on the given day, in list order, e.g. "13:05" gives 13
     * and 5. The array always has six slots: a shorter list leaves trailing nulls, a longer one
     * throws ArrayIndexOutOfBoundsException, and a malformed string throws from split indexing or
     * parseInt.
     */
    public final Date[] calculatePrayerTimes(HijriDate hijri, ArrayList prayerList) {
        Date[] prayerDates = new Date[6];
        for (int i = 0; i < prayerList.size(); i++) {
            String time = (String) prayerList.get(i);
            String[] parts = time.split(":");
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            Calendar date = Calendar.getInstance();
            // Calendar months start at 0, hence month - 1. This set call does not clear
            // milliseconds, so each Date carries the current millisecond, which the 30 s windows
            // absorb.
            date.set(hijri.year, hijri.month - 1, hijri.day, hours, minutes, 0);
            Date d = date.getTime();
            prayerDates[i] = d;
        }
        return prayerDates;
    }

    /**
     * showPrayerNotification replaces the placeholder text right after; START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Intent startActivityIntent = new Intent(this, SplashActivity.class);
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "10001";
                NotificationChannel notifChannel = new NotificationChannel(
                        channelId,
                        getString(R.string.name),
                        NotificationManager.IMPORTANCE_LOW);
                notifChannel.setSound(null, null);
                notifChannel.setShowBadge(false);
                notifChannel.setLightColor(ContextCompat.getColor(this, R.color.bg_img_click));

                notificationManager.createNotificationChannel(notifChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "10001").setSmallIcon(R.drawable.ic_mosques);
            builder.setOngoing(true);
            builder
                    .setChannelId("10001")
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getResources().getString(R.string.name))
                    .setContentText("Muslim Prayer notification...");
            Notification notification = builder.build();


            startForeground(1, notification);
        }
        showPrayerNotification();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // TIME_TICK is delivered only to receivers registered in code, so it is registered here
        // for the service's lifetime.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeChangeReceiver, intentFilter);

        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, userPresentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored.
            unregisterReceiver(timeChangeReceiver);
        } catch (IllegalArgumentException ex) {
        }

        try {
            unregisterReceiver(screenOffReceiver);
        } catch (IllegalArgumentException ex) {
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // FLAG_ONE_SHOT lets the restart intent be used once; request code 1 keeps it apart from
        // the activity PendingIntent.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmService != null) {
            // ELAPSED_REALTIME does not wake the device, so the restart runs one second later or
            // at the next wake.
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);
        }
        super.onTaskRemoved(rootIntent);
    }

}
