/*
 * Lock-screen style screen that shows the civil and Hijri dates, the saved city, the next prayer
 * with its time and icons, a live countdown to it, and a native ad. onResume calls
 * updatePrayerTimes, which works out the six times for today (or tomorrow once today's last one
 * has passed), picks the next one and starts a CountDownTimer. That timer's onFinish calls
 * updatePrayerTimes again, so each countdown leads into the next. onPause cancels the timer, and
 * the countDownTimer field holds the single live timer. The ad is requested only after MobileAds
 * reports that initialization has finished.
 */
package com.brarenex.muslimguide.app.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.TemplateView;
import com.brarenex.muslimguide.app.quickaccess.SlidePanelCustom;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientSingletons;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

import app.ui.hud.AppUtils;
import muslimguide.shared.core.app.TemplateStyle;
import app.prayer.main.core.callbacks.PanelSlideListener;
import app.util.AppPrefs;
import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerTimeCalculator;
import app.prayer.calc.ToneRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class QuickAccessActivity extends AppCompatActivity {
    public TextView countdownText, muslimDateText, dateText, cityText, nextPrayerText;
    public ImageView notificationIcon, prayerIcon;
    public static final int DEFAULT_INDEX = 0;
    /**
     * The one running countdown. It is cancelled in onPause and before every new timer starts, so
     * two timers never update the text at once.
     */
    public CountDownTimer countDownTimer;
    /**
     * Milliseconds to the next prayer. It is set when a timer starts and then overwritten on every
     * tick.
     */
    public long mTimeLeftInMillis = 0;
    /**
     * Index 0 to 5 into the six parsed times, read by the name switch in updatePrayerTimes. It
     * keeps its old value when no time is later than now.
     */
    public int nextPrayerIndex = 0;
    public Window window;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SlidePanelCustom mSlidePanel;
        super.onCreate(savedInstanceState);
        try {
            // Any exception from locking the screen to portrait is swallowed, so the screen still
            // opens in whatever orientation it gets.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e2) {
        }
        requestWindowFeature(1);
        getWindow().setFlags(512, 512);
        getWindow().addFlags(524288);
        getWindow().addFlags(4194304);
        setContentView(R.layout.activity_quick_access);
        mSlidePanel = findViewById(R.id.slide_unlock);
        mSlidePanel.setSliderFadeColor(0);
        mSlidePanel.setCoveredFadeColor(0);
        // The listener gets both this activity and the panel, so slide events can act on either.
        mSlidePanel.setPanelSlideListener(new PanelSlideListener(this, mSlidePanel));
        muslimDateText = findViewById(R.id.tv_date_muslim);
        dateText = findViewById(R.id.tv_date);
        notificationIcon = findViewById(R.id.img_notification);
        nextPrayerText = findViewById(R.id.tv_next);
        countdownText = findViewById(R.id.tv_time_down);
        cityText = findViewById(R.id.tv_city);
        prayerIcon = findViewById(R.id.img_icon_prayer);
        // Glide loads the drawable into the full-screen bg view off the main thread.
        Glide.with(this).load(R.drawable.bg_access).into(findViewById(R.id.bg));
        // Tapping this view opens MainActivity and finishes this screen, so the lock screen is not
        // left underneath.
        findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                QuickAccessActivity activity = QuickAccessActivity.this;
                int i2 = QuickAccessActivity.DEFAULT_INDEX;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(32768);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        // Everything inside this callback runs only after the ads SDK has initialized. It builds a
        // loader for the native_lock ad unit, attaches the loaded and failed listeners, sets the
        // options, builds the loader and then sends one request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Activity context = QuickAccessActivity.this;
                String adID = getString(R.string.native_lock);
                Preconditions.checkNotNull(context, "context cannot be null");
                ClientFactory clientFactory = ClientSingletons.INSTANCE.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                clientFactory.getClass();
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, context, adID, adapterCreator).create(context, false);
                try {
                    loaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListenerWrapper(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            Log.d("Native Ad", "onNativeAdLoaded");
                            // An ad can arrive after the screen has closed. In that case it is
                            // destroyed rather than bound to a dead view. On API levels below 17,
                            // isDestroyed is unavailable, so the check is skipped.
                            if (Build.VERSION.SDK_INT >= 17 && QuickAccessActivity.this.isDestroyed()) {
                                nativeAd.destroy();
                                return;
                            }
                            TemplateView template = QuickAccessActivity.this.findViewById(R.id.my_template);
                            // The template is hidden, restyled with a fresh TemplateStyle and
                            // shown again before the ad is bound to it.
                            template.setVisibility(View.GONE);
                            template.setStyles(new TemplateStyle());
                            template.setVisibility(View.VISIBLE);
                            template.setNativeAd(nativeAd);
                        }
                    }));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to add google native ad listener", e);
                }
                try {
                    loaderBuilder.withAdListener(new AdListenerWrapper(new AdListener() {
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                            Log.d("Native Ad", "onAdFailedToLoad");
                            TemplateView template = QuickAccessActivity.this.findViewById(R.id.my_template);
                            // After a failed load the template is hidden, so no empty ad frame is
                            // left on screen.
                            template.setVisibility(View.GONE);
                        }
                    }));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to set AdListener.", e);
                }
                try {
                    NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
                    // The options are copied from a default NativeAdOptions into the parcel. Video
                    // options are copied only when they are present, otherwise null is passed.
                    loaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, adOptions.returnUrlsForImageAssets, -1, adOptions.requestMultipleImages, adOptions.adChoicesPlacement, adOptions.videoOptions != null ? new VideoOptionsParcel(adOptions.videoOptions) : null, adOptions.requestCustomMuteThisAd, adOptions.mediaAspectRatio));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to specify native ad options", e);
                }
                // Each setup step above only logs its RemoteException, so a failed step leaves the
                // loader without that listener or option. A build failure, though, ends the
                // callback early.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(context, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLog.error("Failed to build AdLoader.", e);
                    // Without a loader there is nothing to load.
                    return;
                }
                AdRequestDataBuilder builder = new AdRequestDataBuilder();
                builder.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequestData build = new AdRequestData(builder);
                try {
                    // The result arrives asynchronously in the loaded or failed listener
                    // registered above.
                    adLoader.loader.loadAd(AdRequestParcelFactory.create(adLoader.context, build));
                } catch (RemoteException e) {
                    AdsLog.error("Failed to load ad.", e);
                }
            }
        });
    }

    public void onPause() {
        // Bring this screen back to the front when it is left
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.moveTaskToFront(getTaskId(), 0);
        }
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onPause();
    }

    /**
     * Coming back to the screen recomputes the times and restarts the countdown that onPause
     * cancelled.
     */
    public void onResume() {
        super.onResume();
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(3842);
        }
        updatePrayerTimes();
    }

    /**
     * The screen finishes only when it is stopped while the display is interactive. If it is
     * stopped because the screen went off, it stays alive for the next wake. isInteractive
     * replaces isScreenOn from API 20 onward.
     */
    public void onStop() {
        super.onStop();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = false;
        if (powerManager != null) {
            if (Build.VERSION.SDK_INT >= 20) {
                isScreenOn = powerManager.isInteractive();
            } else {
                isScreenOn = powerManager.isScreenOn();
            }
        }
        if (isScreenOn) {
            finish();
        }
    }

    /**
     * Turns each "HH:mm" string into a Date on the given day, with seconds set to 0. Calendar
     * months are zero-based, so the month is shifted by one. For example, "05:12" on day 14 of
     * month 3 becomes the 14th of March at 05:12:00. The result always has six slots, so a shorter
     * list leaves trailing nulls and a longer one overflows the array. An entry that is missing
     * its colon or holds a non-number throws.
     */
    public final Date[] parseTimesOnDate(HijriDate date, ArrayList<String> arrayList) {
        Date[] dates = new Date[6];
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            String[] parts = arrayList.get(i2).split(":");
            int parseInt = Integer.parseInt(parts[0]);
            int parseInt2 = Integer.parseInt(parts[1]);
            Calendar instance = Calendar.getInstance();
            instance.set(date.year, date.month - 1, date.day, parseInt, parseInt2, 0);
            dates[i2] = instance.getTime();
        }
        return dates;
    }

    @SuppressLint("SetTextI18n")
    public void updatePrayerTimes() {
        Date[] times;
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // The same HijriDate object is reused throughout. Fields read after fromJulianDay feed the
        // civil date line, and fields read after computeHijri feed the Hijri line. fromJulianDay
        // is called again before the prayer times so that they are computed for the civil day.
        HijriDate temp_day = new HijriDate();
        temp_day.fromJulianDay();
        String year2 = AppUtils.localizeDigits(this, temp_day.year + "");
        TextView textView = this.dateText;
        textView.setText(AppUtils.localizeDigits(this, temp_day.day + "") + " " + AppUtils.getMonthNameGenitive(this, temp_day.month - 1) + " " + year2);
        temp_day.computeHijri();
        String day2 = AppUtils.localizeDigits(this, String.valueOf(temp_day.day).trim());
        String month2 = AppUtils.getMonthName(this, temp_day.month - 1).trim();
        String year3 = AppUtils.localizeDigits(this, temp_day.year + "");
        this.muslimDateText.setText(day2 + " " + month2 + " " + year3);
        temp_day.fromJulianDay();
        Date[] parsedTimes = parseTimesOnDate(temp_day, new PrayerTimeCalculator(this).getPrayerTimes(temp_day, AppPrefs.getLatitude(), AppPrefs.getLongitude()));
        boolean tomorrow = false;
        // After the last prayer of the day, count down to tomorrow's times
        if (System.currentTimeMillis() > parsedTimes[parsedTimes.length - 1].getTime()) {
            // The day is advanced and converted again, so tomorrow's times are parsed with
            // tomorrow's civil date.
            temp_day.nextDay();
            temp_day.fromJulianDay();
            times = parseTimesOnDate(temp_day, new PrayerTimeCalculator(this).getPrayerTimes(temp_day, AppPrefs.getLatitude(), AppPrefs.getLongitude()));
            tomorrow = true;
        } else {
            times = parsedTimes;
        }
        // Takes the first time still ahead of now. For example, with times 05:00, 06:30, 12:15,
        // 15:40, 18:20 and 19:45 at 13:00, index 3 is chosen, which is Asr.
        int a = 0;
        while (true) {
            if (a >= times.length) {
                break;
            } else if (times[a].getTime() > System.currentTimeMillis()) {
                this.nextPrayerIndex = a;
                break;
            } else {
                a++;
            }
        }
        // These names must match the cases in the icon switch below and the keys passed to
        // ToneRepository. A mismatch falls through to the Maghrib icon.
        String nextPrayer = "";
        switch (this.nextPrayerIndex) {
            case 0:
                nextPrayer = "Fajr";
                break;
            case 1:
                nextPrayer = "Sunrise";
                break;
            case 2:
                nextPrayer = "Dhuhr";
                break;
            case 3:
                nextPrayer = "Asr";
                break;
            case 4:
                nextPrayer = "Maghrib";
                break;
            case 5:
                nextPrayer = "Isha'a";
                break;
        }
        String startInfo = "";
        if (tomorrow) {
            startInfo = " ( tomorrow )";
        }
        // The time is shown in 24-hour form, for example "Asr at 15:40", or "Fajr ( tomorrow ) at
        // 05:00" after the day's last prayer.
        this.nextPrayerText.setText(nextPrayer + startInfo + " at " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(times[this.nextPrayerIndex]));
        CountDownTimer previousTimer = this.countDownTimer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        // The duration is worked out from the chosen Date. For example, 15:40 at 13:00 gives
        // 9,600,000 ms, counted down in 1000 ms ticks.
        mTimeLeftInMillis = times[this.nextPrayerIndex].getTime() - System.currentTimeMillis();
        this.countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            public void onFinish() {
                updatePrayerTimes();
            }

            public void onTick(long j) {
                // The field follows the time the timer has left; onFinish recomputes the times when
                // the full duration ends.
                mTimeLeftInMillis = j;
                countdownText.setText(" " + AppUtils.formatDuration(mTimeLeftInMillis));
            }
        }.start();
        this.cityText.setText(" " + AppPrefs.getCity());
        this.notificationIcon.setImageResource(ToneRepository.getInstance().getNotificationIcon(nextPrayer));
        ImageView imageView = this.prayerIcon;
        // Maghrib uses this default icon, as does any name not listed below.
        int i = R.drawable.ic_maghrib;
        switch (nextPrayer) {
            case "Sunrise":
                i = R.drawable.ic_sunrise;
                break;
            case "Asr":
                i = R.drawable.ic_asr;
                break;
            case "Fajr":
                i = R.drawable.ic_faji;
                break;
            case "Dhuhr":
                i = R.drawable.ic_dhuhr;
                break;
            case "Isha'a":
                i = R.drawable.ic_isha;
                break;
        }
        imageView.setImageResource(i);
    }

    /**
     * Back is swallowed: super is not called, so the key leaves this screen open.
     */
    public void onBackPressed() {
    }

    public void onUserLeaveHint() {
        // Show over the lock screen, turn the screen on and keep it on
        getWindow().addFlags(524288);
        getWindow().addFlags(4194304);
        getWindow().addFlags(128);
        Window currentWindow = getWindow();
        // The window is also kept in the window field before the turn-on flag is added.
        this.window = currentWindow;
        currentWindow.addFlags(2097152);
        super.onUserLeaveHint();
    }
}
