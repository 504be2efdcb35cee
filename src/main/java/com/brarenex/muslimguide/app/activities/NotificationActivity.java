/*
 * Shows a full-screen prayer alert over the lock screen with the prayer's name, time, date and
 * icon, a sound and a vibration taken from prayer settings, a qibla compass, a native ad and an
 * interstitial. onCreate reads the prayer name from the "key" extra and the epoch milliseconds
 * from the "time" extra, then starts the interstitial load, the sound, the vibration, the compass
 * and the native-ad request. The compass listens only between onResume and onPause, and the media
 * player is released in onDestroy. The close button and the back key both show the interstitial
 * when one has loaded.
 */
package com.brarenex.muslimguide.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.TemplateView;

import app.ui.hud.AppUtils;
import muslimguide.shared.core.app.TemplateStyle;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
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
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.ToneRepository;
import app.util.AppPrefs;
import muslimguide.shared.core.app.activities.CompassUpdateListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Created only for sound ids above 2 and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Kept in a field so the prepared callback can still add window flags after onCreate returns.
     */
    public Window window;
    public static final int DEFAULT_VALUE = 0;
    public InterstitialAd interstitialAd;
    public CompassManager compassHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        // Lets the alert appear over the keyguard and dismiss it from the start, before any sound
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_notification);

        // Starts early so an interstitial may be ready by the time the user closes the screen.
        loadInterstitial();

        String prayer = getIntent().getStringExtra("key");
        // Holds epoch milliseconds; a missing extra gives 0, and then the epoch itself is shown.
        long prayerTime = getIntent().getLongExtra("time", 0);
        TextView tv_time = findViewById(R.id.tv_time);
        SimpleDateFormat sdf;
        final String pattern = "HH:mm";
        sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formats in the device's time zone and locale; HH gives a 24-hour clock.
        String timeDate = sdf.format(prayerTime);
        tv_time.setText(timeDate);
        TextView tv_date = findViewById(R.id.tv_date);
        // The weekday and month abbreviations come from the default locale.
        String pattern1 = "E, dd MMM yyyy";
        sdf = new SimpleDateFormat(pattern1, Locale.getDefault());
        timeDate = sdf.format(prayerTime);
        tv_date.setText(timeDate);

        TextView tv_prayer = findViewById(R.id.tv_prayer);
        tv_prayer.setText(prayer);

        ImageView img = findViewById(R.id.img_prayer);
        // The "key" extra must be present, since a switch on a null string throws. Any name not
        // listed here gets the maghrib icon, as "Maghrib" does.
        switch (prayer) {
            case "Fajr":
                img.setImageResource(R.drawable.ic_faji);
                break;
            case "Sunrise":
                img.setImageResource(R.drawable.ic_sunrise);
                break;
            case "Dhuhr":
                img.setImageResource(R.drawable.ic_dhuhr);
                break;
            case "Asr":
                img.setImageResource(R.drawable.ic_asr);
                break;
            case "Maghrib":
            default:
                img.setImageResource(R.drawable.ic_maghrib);
                break;
            case "Isha'a":
                img.setImageResource(R.drawable.ic_isha);
                break;
        }


        // Play sound on notification; 2 selects the system default notification sound
        int soundId = PrayerSettings.getInstance().getPrayerSound(prayer);
        // Ids below 2 play no sound; ids above 2 are looked up in ToneRepository.
        if (soundId == 2) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(NotificationActivity.this, notification);
            r.play();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            // Keeps the screen on and wakes it while the ringtone plays.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else if (soundId > 2) {
            mediaPlayer = MediaPlayer.create(NotificationActivity.this, ToneRepository.getInstance().getToneResId(soundId));
            // Playback and the wake flags are both applied from the prepared callback.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                }
            });
        }
        // Vibrate on notification
        boolean playVibrate = PrayerSettings.getInstance().prefs.getBoolean("Vibrate", true);
        // A missing "Vibrate" preference counts as on; the phone vibrates for 3000 ms, and only on
        // devices that have a vibrator.
        if (playVibrate) {
            Vibrator v = (Vibrator) App.context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null && v.hasVibrator())
                v.vibrate(3000);
        }

        findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The activity finishes first; the interstitial then shows only if it has loaded.
                finish();
                showInterstitial();
            }
        });

        //compass
        Location location = new Location("dummyprovider");
        // The saved coordinates give the user's position, which CompassUpdateListener receives
        // together with both compass images.
        location.setLatitude(AppPrefs.getLatitude());
        location.setLongitude(AppPrefs.getLongitude());

        // Sensor listening starts in onResume, not here.
        compassHelper = new CompassManager(this);
        final ImageView compass = findViewById(R.id.compass);
        final ImageView compassk = findViewById(R.id.compass_k);
        compass.setImageResource(AppUtils.getSavedCompassIcon());
        compassk.setImageResource(AppUtils.getSavedCompassDarkIcon());
        compassHelper.listener = new CompassUpdateListener(this, compass, compassk, location);

        // The native ad is requested with the notification ad unit, and only after MobileAds has
        // initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Activity activity = NotificationActivity.this;
                String adUnitId = activity.getString(R.string.native_notification);
                Preconditions.checkNotNull(activity, "context cannot be null");
                ClientFactory clientFactory = ClientSingletons.INSTANCE.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, activity, adUnitId, adapterCreator).create(activity, false);
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAppInstallAd) {
                        Log.d("Native Ad", "onNativeAdLoaded");
                        // isDestroyed exists from API 17 on; if the activity is already gone when
                        // the ad arrives, the ad is destroyed instead of shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            nativeAppInstallAd.destroy();
                        } else {
                            TemplateView template = findViewById(R.id.my_template);
                            template.setVisibility(View.GONE);
                            TemplateStyle styles = new TemplateStyle();
                            template.setStyles(styles);
                            template.setVisibility(View.VISIBLE);
                            template.setNativeAd(nativeAppInstallAd);
                        }
                    }
                };
                try {
                    adLoaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to add google native ad listener", e);
                }
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        Log.d("Native Ad", "onAdFailedToLoad");
                        TemplateView template = findViewById(R.id.my_template);
                        // A failed load hides the template, and the alert stays without an ad.
                        template.setVisibility(View.GONE);
                    }
                };
                try {
                    adLoaderBuilder.withAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to set AdListener.", e);
                }
                // The default options are copied into the parcel; video options are wrapped only
                // when they are present.
                NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
                AdLoader adLoader = null;
                try {
                    VideoOptions videoOptions = adOptions.videoOptions;
                    adLoaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, adOptions.returnUrlsForImageAssets, -1, adOptions.requestMultipleImages, adOptions.adChoicesPlacement,
                            videoOptions != null ? new VideoOptionsParcel(videoOptions) : null, adOptions.requestCustomMuteThisAd, adOptions.mediaAspectRatio));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to specify native ad options", e);
                }
                // If the loader can't be built, nothing is requested; the earlier setup failures
                // are only logged and loading carries on.
                try {
                    adLoader = new AdLoader(activity, adLoaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLog.error("Failed to build AdLoader.", e);
                    // Without a loader there is nothing to load.
                    return;
                }
                AdRequestDataBuilder builder1 = new AdRequestDataBuilder();
                // Registers one device id as a test device for this request.
                builder1.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData adRequest = new AdRequestData(builder1);
                try {
                    adLoader.loader.loadAd(AdRequestParcelFactory.create(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    AdsLog.error("Failed to load ad.", e);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //compass
        if (compassHelper != null)
            compassHelper.start(this);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the start in onResume, so the sensors aren't read while
        // the screen is hidden.
        super.onPause();
        //compass
        if (compassHelper != null)
            compassHelper.sensorManager.unregisterListener(compassHelper);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player only when a tone above 2 created one.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    public final void loadInterstitial() {
        // Each call puts a new InterstitialAd in the field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The load starts before the listener below is attached.
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));

        // Both onAdClosed and onAdFailedToLoad start a fresh load, so another interstitial is being prepared.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadInterstitial();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    public final void showInterstitial() {
        // Relies on interstitialAd, which loadInterstitial sets in onCreate before any of this can
        // run.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onBackPressed() {
        // Back doesn't call super or finish; it only shows a loaded interstitial, so the close
        // button is what leaves this screen.
        showInterstitial();
    }

}
