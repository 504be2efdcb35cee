/*
 * Shows today's Gregorian and Hijri dates, the next of six daily times with a live countdown, a
 * Qibla compass and a grid of tiles. onViewCreated finds the views, builds the tiles, starts
 * loading an interstitial ad and wires the compass. onResume then calls getTime, which computes
 * the times for today or tomorrow, picks the next one and starts a CountDownTimer whose finish
 * calls getTime again. The remaining milliseconds kept in the time field also set the length of
 * the ring's progress animation, so getTime has to run before simulateProgress. onPause stops the
 * timer, the animator and the compass sensor listener.
 */
package com.brarenex.muslimguide.app.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.hud.AppUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import app.host.BaseFragment;
import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerTimeCalculator;
import app.prayer.calc.ToneRepository;
import app.ui.adapters.ItemAdapter;
import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;
import app.util.AppPrefs;
import com.brarenex.widget.ProgressHud;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment for showing today date and see the next prayer time
 */

@Keep
public class TodayFragment extends BaseFragment {
    private TextView tvDateMuslim, tvDate, tvNext, tvTimeNext, tvSunrise, tvSunset, tvCity;
    private CircleProgressBar mCustomProgressBar5;
    public TextView tvTimeDown;
    /**
     * Only one countdown runs at a time, because getTime and onPause cancel the old one first.
     */
    private CountDownTimer count;
    private ValueAnimator progressAnimator;
    private ImageView imgNotification;
    private CompassManager compass;
    public ImageView imgCompass, imgCompassK;
    public ProgressHud progressBar;
    public MainActivity activity;
    /**
     * nextPostition indexes the six-entry array built in getTime; Postition is never changed here,
     * so it stays 0 and the sunrise and sunset labels read indexes 1 and 4.
     */
    private int nextPostition = 0, Postition = 0;

    private InterstitialAd mInterstitialAd;
    /**
     * Milliseconds left until the next time; getTime and each timer tick write it, and
     * simulateProgress reads it as the animation length.
     */
    public long time = 0;

    /**
     * @param julianDay date closest to now
     * @return array date of 6 prayers time on this date
     */
    private Date[] getDate(HijriDate julianDay, ArrayList<String> array) {
        // Each entry must be "hours:minutes" in 24-hour form or parseInt throws; more than six
        // entries overflow the array, and fewer leave null slots at the end.
        Date[] date = new Date[6];
        for (int i = 0; i < array.size(); i++) {
            String[] strings = array.get(i).split(":");
            int hours = Integer.parseInt(strings[0]);
            int minutes = Integer.parseInt(strings[1]);

            // Calendar starts at the current instant in the default time zone, and set replaces
            // date, hour, minute and second, so seconds are zero but milliseconds stay those of
            // the call. Month is reduced by one because Calendar months start at 0; for example
            // "05:12" on day 14, month 3 gives 14 March at 05:12:00.
            Calendar cal = Calendar.getInstance();
            cal.set(julianDay.year, julianDay.month - 1, julianDay.day, hours, minutes, 0);
            date[i] = cal.getTime();
        }

        return date;
    }

    private void initCompass() {
        // The location is built once from the stored coordinates and captured by the listener, so
        // later coordinate changes take effect only when the view is created again.
        final Location location = new Location("dummyprovider");
        location.setLatitude(AppPrefs.getLatitude());
        location.setLongitude(AppPrefs.getLongitude());
        compass = new CompassManager(getContext());

        imgCompass = view.findViewById(R.id.compass);
        imgCompassK = view.findViewById(R.id.compass_k);
        int compassRes = App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE)
                .getInt("compass", R.drawable.compass_11);
        imgCompass.setImageResource(compassRes == R.drawable.compass_11 ? compassRes : R.drawable.compass_11);

        int compassKRes = App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE)
                .getInt("compass_k", R.drawable.compass_1);
        imgCompassK.setImageResource(compassKRes != R.drawable.compass_1_k ? R.drawable.compass_1_k : compassKRes);
        // Runs on each heading change and turns both images; lastAngle holds the previous heading
        // so each animation starts where the last one ended instead of jumping.
        compass.listener = new CompassManager.CompassListener() {

            /**
             * Last heading applied to the compass
             */
            public float lastAngle;
            public double qiblaBearing;

            @Override
            public void onHeadingChanged(float heading) {
                // bearing from the user's location to Mecca
                double mLatutde = Math.toRadians(21.42251);
                double userLat = Math.toRadians(location.getLatitude());
                double deltaLongitude = Math.toRadians(39.82616 - location.getLongitude());

                // Initial great-circle bearing from the user to 21.42251 N, 39.82616 E, clockwise
                // from north; atan2 returns -180 to 180 and the next line maps it into 0 to 360,
                // so -30 becomes 330.
                double angle = Math.toDegrees(
                        Math.atan2(
                                Math.cos(mLatutde) * Math.sin(deltaLongitude),
                                Math.sin(mLatutde) * Math.cos(userLat) -
                                        Math.cos(deltaLongitude) * (Math.cos(mLatutde) * Math.sin(userLat))
                                )
                );
                qiblaBearing = (angle + 360d) % 360d;


                float previousAngle = lastAngle;
                // The dial turns by minus the heading so its north mark keeps pointing north,
                // pivoting on the image centre.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        -lastAngle,
                        -heading,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                lastAngle = heading;

                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(0);
                // fillAfter keeps the end rotation; without it the view would snap back when the
                // animation ends.
                rotateAnimation.setFillAfter(true);
                imgCompass.startAnimation(rotateAnimation);


                // The needle turns by the bearing minus the heading; for example heading 90 and
                // bearing 300 leave it at 210 degrees on screen.
                RotateAnimation rotateAnimation1 = new RotateAnimation(
                        (float) (-previousAngle + qiblaBearing),
                        (float) (-heading + qiblaBearing),
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                lastAngle = heading;
                rotateAnimation1.setDuration(500);
                rotateAnimation1.setRepeatCount(0);
                rotateAnimation1.setFillAfter(true);
                imgCompassK.startAnimation(rotateAnimation1);


                if (qiblaBearing > 0) {
                    imgCompassK.setVisibility(View.VISIBLE);
                } else {
                    imgCompassK.setVisibility(View.INVISIBLE);
                    imgCompassK.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessage(String message) {

            }
        };
    }

    /**
     * A closed ad or a failed load both request a new one, so showAds finds an ad ready once a
     * load succeeds; the other callbacks do nothing.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest.Builder builder = new AdRequest.Builder();
        mInterstitialAd.loadAd(new AdRequest(builder));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void getTime() {
        // Cancelling first lets onResume and onFinish call this again without leaving an older
        // timer ticking.
        if (count != null) {
            count.cancel();
        }
        // The same object's day, month and year are filled by fromJulianDay for the Gregorian line
        // and then by computeHijri for the Hijri line.
        HijriDate mHijriDate = new HijriDate();
        mHijriDate.fromJulianDay();
        tvDate.setText(AppUtils.localizeDigits(activity, mHijriDate.day + "") + " " + AppUtils.getMonthNameGenitive(activity, mHijriDate.month - 1) + " " + AppUtils.localizeDigits(activity, mHijriDate.year + ""));
        mHijriDate.computeHijri();
        tvDateMuslim.setText(AppUtils.localizeDigits(activity, String.valueOf(mHijriDate.day).trim()) + " " + AppUtils.getMonthName(activity, mHijriDate.month - 1).trim() + " " + AppUtils.localizeDigits(activity, mHijriDate.year + ""));


        // fromJulianDay is called again so the prayer calculation receives the same fields the
        // Gregorian line used, not the Hijri ones.
        mHijriDate.fromJulianDay();
        PrayerTimeCalculator pc = new PrayerTimeCalculator(activity);
        ArrayList<String> times = pc.getPrayerTimes(mHijriDate, AppPrefs.getLatitude(), AppPrefs.getLongitude());
        Date[] date = getDate(mHijriDate, times);
        String tomorrow;
        // Once the last of the six times has passed, the set is recomputed for the next day and
        // the label gets a tomorrow note, so the search below can find a later time.
        if (System.currentTimeMillis() > date[date.length - 1].getTime()) {
            mHijriDate.nextDay();
            mHijriDate.fromJulianDay();
            pc = new PrayerTimeCalculator(activity);
            times = pc.getPrayerTimes(mHijriDate, AppPrefs.getLatitude(), AppPrefs.getLongitude());
            date = getDate(mHijriDate, times);
            tomorrow = "( tomorrow )";
        } else {
            tomorrow = "";
        }

        // The first time later than now wins; at 14:00 with Dhuhr 12:30 and Asr 15:45, index 3 is
        // picked and the label reads Asr. If none is later, nextPostition keeps its earlier value.
        for (int i = 0; i < date.length; i++) {
            if (date[i].getTime() > System.currentTimeMillis()) {
                nextPostition = i;
                break;
            }
        }

        String name = "";
        // The switch takes the list order as Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha'a, so index
        // 1 is sunrise rather than a prayer.
        switch (nextPostition) {
            case 0:
                name = "Fajr";
                break;
            case 1:
                name = "Sunrise";
                break;
            case 2:
                name = "Dhuhr";
                break;
            case 3:
                name = "Asr";
                break;
            case 4:
                name = "Maghrib";
                break;
            case 5:
                name = "Isha'a";
                break;
        }


        tvNext.setText(name + " " + tomorrow);


        tvTimeNext.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date[nextPostition]));
        tvSunrise.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date[Postition + 1]));
        tvSunset.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date[Postition + 4]));

        if (count != null) {
            count.cancel();
        }

        // Normally positive, since this time was chosen as later than now a moment earlier; 1 h 45
        // min ahead gives 6,300,000 ms.
        time = date[nextPostition].getTime() - System.currentTimeMillis();

        // Ticks once a second.
        count = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field follows millisUntilFinished; at the end onFinish recomputes everything
                // through getTime, which starts a new timer.
                time = millisUntilFinished;
                tvTimeDown.setText(" " + AppUtils.formatDuration(time));
            }

            @Override
            public void onFinish() {
                getTime();
            }
        }.start();

        tvCity.setText(" " + AppPrefs.getCity());
        // The notification icon is looked up by the same name string shown in tvNext.
        imgNotification.setImageResource(ToneRepository.getInstance().getToneFor(name));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today;
    }

    public static TodayFragment newInstance() {
        // The Bundle is empty and nothing here reads it.
        Bundle args = new Bundle();
        TodayFragment fragment = new TodayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getTime runs before simulateProgress because the animation length comes from the time
        // field it sets; compass stays null until onViewCreated.
        getTime();
        if (null != compass) {
            compass.start(activity);
        }
        simulateProgress();
    }

    public final void showAds() {
        // mInterstitialAd is created in onViewCreated, so this must not run before the view
        // exists; an ad still loading is only logged.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity and the views are set here because onResume's getTime uses them; the cast needs
        // the fragment to be hosted by MainActivity.
        activity = (MainActivity) getActivity();
        initView();
        initItems();
        loadInterstitialAd();
        initCompass();
        mCustomProgressBar5 = this.view.findViewById(R.id.custom_progress5);
        mCustomProgressBar5.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @Override
            public CharSequence format(int progress, int max) {
                return progress + "s";
            }
        });

        mCustomProgressBar5.setProgressFormatter(null);

    }

    private void simulateProgress() {
        // Runs 0 to 100 over the remaining milliseconds, so 30 minutes left gives a 1,800,000 ms
        // animation and the ring fills as the next time nears; each resume builds a new animator.
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                mCustomProgressBar5.setProgress(progress);
            }
        });
        progressAnimator.setDuration(time);
        progressAnimator.start();
    }

    private void initItems() {
        RecyclerView rcv = view.findViewById(R.id.rcv_item);
        rcv.setNestedScrollingEnabled(false);//disable nested scrolling
        // Four tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        rcv.setLayoutManager(layoutManager);
        ItemAdapter adapter = new ItemsAdapter(rcv, this);
        rcv.setAdapter(adapter);

    }

    /**
     * The tiles' adapter; its taps navigate through this fragment.
     */
    public static class ItemsAdapter extends ItemAdapter {
        public TodayFragment fragment;

        public ItemsAdapter(RecyclerView recyclerView, TodayFragment fragment) {
            super(recyclerView);
            this.fragment = fragment;
        }
    }

    private void initView() {
        tvDateMuslim = view.findViewById(R.id.tv_date_muslim);
        tvDate = view.findViewById(R.id.tv_date);
        imgNotification = view.findViewById(R.id.img_notification);
        tvNext = view.findViewById(R.id.tv_next);
        tvTimeNext = view.findViewById(R.id.tv_time_next);
        tvSunrise = view.findViewById(R.id.tv_sunrise);
        tvSunset = view.findViewById(R.id.tv_sunset);
        tvTimeDown = view.findViewById(R.id.tv_time_down);
        tvCity = view.findViewById(R.id.tv_city);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (count != null) {
            count.cancel();
        }
        // The ring's animator stops too; onResume starts a fresh one through simulateProgress.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (null != compass) {
            // The CompassManager itself is the registered sensor listener; onResume calls
            // compass.start again.
            compass.sensorManager.unregisterListener(compass);
        }
    }

}
