/*
 * Runs the app's main screen: a side drawer, a five-page ViewPager with icon tabs that opens on
 * the today page, header buttons, a bottom banner ad and an exit dialog that can carry a native
 * ad. onCreate wires the views and passes this activity to listener classes that work on its
 * public fields. Once MobileAds has initialized, the first exit-ad request goes out through
 * loadExitAd. onBackPressed reads drawerLayout, the fragment back stack, canExit and nativeAd to
 * decide what back does, and permission results go on to permissionHelper when one is set.
 */
package com.brarenex.muslimguide.app.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.TemplateView;
import com.brarenex.muslimguide.app.fragments.TodayFragment;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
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

import muslimguide.shared.core.app.TemplateStyle;
import muslimguide.shared.core.app.activities.AdFailureListener;
import muslimguide.shared.core.app.activities.BackDayClickListener;
import muslimguide.shared.core.app.activities.DrawerToggleListener;
import muslimguide.shared.core.app.activities.MainPagerAdapter;
import muslimguide.shared.core.app.activities.MapButtonClickListener;
import muslimguide.shared.core.app.activities.MenuClickListener;
import muslimguide.shared.core.app.activities.NativeAdLoadedListener;
import muslimguide.shared.core.app.activities.PageChangeListener;
import muslimguide.shared.core.app.activities.PrayerCalendarClickListener;
import muslimguide.shared.core.app.activities.QuranPlayerFragment;
import muslimguide.shared.core.app.adapters.HostPagerAdapter;
import muslimguide.shared.core.app.ads.AdConfig;
import muslimguide.shared.core.app.ads.BannerAdListener;
import app.host.BaseFragment;
import app.prayer.ui.PrayerDayFragment;
import app.prayer.ui.PrayerCalendarFragment;
import app.quran.ui.QuranFragment;
import app.ui.map.MapFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the MainPagerAdapter built in onCreate from the prayer-day, today and map fragments;
     * the ViewPager itself is given a separate HostPagerAdapter.
     */
    public App.AppCallback pagerAdapter;
    public ViewPager viewPager;
    public static final int DEFAULT_VALUE = 0;
    public DrawerLayout drawerLayout;
    /**
     * When non-null, this ad is shown in the exit dialog; the stay button destroys it before it
     * requests a replacement.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * When true, back on the root screen with the drawer closed finishes at once instead of
     * opening the exit dialog.
     */
    public Boolean canExit = false;
    public f.d.a.a.c_2 permissionHelper;

    @Override
    public void onBackPressed() {
        // Counts the entries on the support fragment back stack; a null list counts as empty, so
        // back falls through to the exit checks.
        final int stackEntryCount;
        ArrayList<BackStackRecord> backStack = getSupportFragmentManager().mBackStack;
        if (backStack != null) {
            stackEntryCount = backStack.size();
        } else {
            stackEntryCount = 0;
        }
        View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        // The checks run in order: an open start drawer is closed first, then a pushed fragment is
        // popped, and only on the root screen with the drawer closed does back finish the activity
        // or show the dialog.
        if (startDrawer != null && drawerLayout.isDrawerOpen(startDrawer)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (stackEntryCount > 0) {
            this.mOnBackPressedDispatcher.onBackPressed();
        } else if (canExit) {
            finish();
        } else {

            final AlertDialog dialog;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View viewInflated = getLayoutInflater().inflate(R.layout.exit_layout, null);
            final Button negative = viewInflated.findViewById(R.id.id_exit_pos_btm);
            Button positive = viewInflated.findViewById(R.id.id_exit_neg_btm);
            TextView title = viewInflated.findViewById(R.id.id_exit_title);
            TextView msg = viewInflated.findViewById(R.id.id_exit__message);
            TemplateView temp = viewInflated.findViewById(R.id.my_template);
            // The ad template starts hidden, so with no native ad the dialog shows only the title,
            // the message and the buttons.
            temp.setVisibility(View.GONE);
            if (nativeAd != null) {
                TemplateStyle styles = new TemplateStyle();
                temp.setStyles(styles);
                temp.setVisibility(View.VISIBLE);
                temp.setNativeAd(nativeAd);
            }
            title.setText("Exit");
            msg.setText("Are you sure you want to exit?");
            // Puts the inflated layout in as the dialog's custom view before create(), so the
            // built dialog contains it.
            builder.P.mView = viewInflated;
            dialog = builder.create();
            // Taps outside the dialog do nothing, so the user has to answer with one of the
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Confirms the exit: closes the dialog, then finishes the activity.
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            // Keeps the user in the app: the shown ad is destroyed and a new exit ad is requested,
            // so the next dialog can show a fresh one.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    loadExitAd(MainActivity.this);
                    dialog.cancel();

                }
            });

        }
    }

    /**
     * Requests a native ad for the exit dialog. Each failed setup step is only logged, and loading
     * carries on with the steps after it, unless the loader itself could not be built.
     */
    public static void loadExitAd(final MainActivity context) {
        String adUnitId = context.getString(R.string.native_exit);
        Preconditions.checkNotNull(context, "context cannot be null");
        // The builder comes from the library's shared client factory, and
        // AdLoaderBuilderTask.create returns the builder that the calls below configure.
        ClientFactory clientFactory = ClientSingletons.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).create(context, false);
        // The loaded listener and the failure listener are both given this activity, so load
        // results reach it through those classes.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(context);
        try {
            adLoaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        AdFailureListener adListener = new AdFailureListener(context);
        try {
            adLoaderBuilder.withAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to set AdListener.", e);
        }
        // The default native options are copied field by field into the parcel; video options are
        // wrapped only when they are present.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        AdLoader adLoader = null;
        try {
            VideoOptions videoOptions = adOptions.videoOptions;
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, adOptions.returnUrlsForImageAssets, -1, adOptions.requestMultipleImages, adOptions.adChoicesPlacement,
                    videoOptions != null ? new VideoOptionsParcel(videoOptions) : null, adOptions.requestCustomMuteThisAd, adOptions.mediaAspectRatio));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to specify native ad options", e);
        }
        try {
            adLoader = new AdLoader(context, adLoaderBuilder.build());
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
            // Turns the request data into a request parcel with the loader's context and sends it
            // through the loader; a remote failure is only logged, and then no ad arrives.
            adLoader.loader.loadAd(AdRequestParcelFactory.create(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Locks the screen to portrait; any exception from this request is ignored so setup
            // goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_main);
        // The first exit ad is requested only after MobileAds reports that initialization is
        // complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadExitAd(MainActivity.this);
            }
        });
        drawerLayout = findViewById(R.id.drawer_layout);
        View button = findViewById(R.id.bt_menu);
        button.setOnClickListener(new MenuClickListener(this));
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the drawer icons in their own colours.
        navigationView.setItemIconTintList(null);
        // The quick-assets item's action view is the ON/OFF label; the same view is passed to the
        // selection listener along with this activity.
        TextView view = (TextView) navigationView.getMenu().findItem(R.id.nav_quick_assets).getActionView();
        setLockScreenLabel(view);
        navigationView.setNavigationItemSelectedListener(new QuranPlayerFragment(this, view));

        // Looks the drawer up again and, only when it really is a DrawerLayout, appends the toggle
        // listener, creating the listener list first if the layout has none yet.
        View container = findViewById(R.id.drawer_layout);
        if (container != null && container instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) container;
            DrawerToggleListener toggleListener = new DrawerToggleListener(this);
            if (drawerLayout.mListeners == null) {
                drawerLayout.mListeners = new ArrayList<>();
            }
            drawerLayout.mListeners.add(toggleListener);
        }

        // prayer fragment
        Bundle b1 = new Bundle();
        PrayerDayFragment prayerDayFragment = new PrayerDayFragment();
        prayerDayFragment.setArguments(b1);
        // map fragment
        Bundle b2 = new Bundle();
        MapFragment mapFragment = new MapFragment();
        mapFragment.setArguments(b2);
        // today fragment
        TodayFragment todayFragment = TodayFragment.newInstance();
        // quran fragment
        Bundle b3 = new Bundle();
        QuranFragment quranFragment = new QuranFragment();
        quranFragment.setArguments(b3);
        // calendar fragment
        Bundle b4 = new Bundle();
        PrayerCalendarFragment calendarFragment = new PrayerCalendarFragment();
        calendarFragment.setArguments(b4);

        pagerAdapter = new MainPagerAdapter(this, prayerDayFragment, todayFragment, mapFragment);
        // Holds the tab icons in page order; it needs one entry for each page of the
        // HostPagerAdapter below, because the loop reads it by tab position.
        final int[] res = {R.drawable.ic_main_prayer, R.drawable.ic_main_qibla, R.drawable.ic_main_today, R.drawable.ic_main_quran, R.drawable.ic_main_calendar};

        TabLayout tabLayout = findViewById(R.id.tab_main);
        viewPager = findViewById(R.id.pager_main);
        tabLayout.setupWithViewPager(viewPager);

        // Sets the page order: 0 prayer day, 1 map, 2 today, 3 quran, 4 calendar, which matches
        // the icon array.
        viewPager.setAdapter(new HostPagerAdapter(getSupportFragmentManager(), new BaseFragment[]{prayerDayFragment, mapFragment, todayFragment, quranFragment, calendarFragment}));
        // Runs after setAdapter, so the tabs linked to the pager already exist to take their
        // icons.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab1 = tabLayout.getTabAt(i);
            int j = res[i];
            // A tab that is not attached to a layout has no context to load its drawable from, so
            // it is rejected.
            if (tab1.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab1.setIcon(AppCompatResources.getDrawable(tab1.parent.getContext(), j));
        }

        // Opens on index 2, the today page.
        viewPager.setCurrentItem(2);
        // A limit of 5 covers the 4 other pages around any one of the 5, so each page stays alive
        // once it has been created.
        viewPager.setOffscreenPageLimit(5);

        AppCompatImageView mapView = findViewById(R.id.bt_map_view);
        // The map button starts out selected; PageChangeListener gets it together with the other
        // two header buttons for page changes.
        mapView.setSelected(true);
        mapView.setOnClickListener(new MapButtonClickListener(this, mapFragment));
        AppCompatImageView backDayImage = findViewById(R.id.bt_back_day);
        // The back-day button works on the prayer-day and calendar fragments together.
        backDayImage.setOnClickListener(new BackDayClickListener(this, prayerDayFragment, calendarFragment));
        AppCompatImageView prayerCalender = findViewById(R.id.bt_prayer_calender);
        prayerCalender.setOnClickListener(new PrayerCalendarClickListener(this));

        viewPager.addOnPageChangeListener(new PageChangeListener(this, mapView, backDayImage, prayerCalender));

        AdView mAdView = new AdView(this);
        // A freshly built AdView has no unit id yet, so this branch sets its size and its id from
        // preferences.
        String banner_id = mAdView.getAdUnitId();
        if ((banner_id == null) || banner_id.equals("")) {
            mAdView.setAdSize(AdSize.BANNER);
            // Creates AdConfig's instance and prefs lazily; prefs is the default SharedPreferences
            // of App.context.
            if (AdConfig.instance == null) AdConfig.instance = new AdConfig();
            if (AdConfig.prefs == null)
                AdConfig.prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
            // Takes the unit id from the "ad_config_banner" preference, with the literal as the
            // fallback when it is unset.
            mAdView.setAdUnitId(AdConfig.prefs.getString("ad_config_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        }
        RelativeLayout ll = findViewById(R.id.adView_container);
        // Clears the container first so that it holds only this banner.
        ll.removeAllViews();
        // A failure to add the banner is swallowed and setup carries on.
        try {
            ll.addView(mAdView);
        } catch (Exception ex) {
            ex.getMessage();
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd and is given the container, the view and the
        // request.
        mAdView.setAdListener(new BannerAdListener(ll, mAdView, adRequest));

    }

    // To specify the text with ON or OFF on navigation drawer
    public final void setLockScreenLabel(TextView view) {
        // A missing preference counts as enabled; ON uses the accent colour and OFF keeps the
        // gray.
        boolean lockScreen = PreferenceManager.getDefaultSharedPreferences(App.context).getBoolean("enableLockScreen", true);
        int textColor = Color.GRAY;
        if(lockScreen) {
            view.setText("ON");
            textColor = getResources().getColor(R.color.colorAccent);
        } else {
            view.setText("OFF");
        }
        view.setTextColor(textColor);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only when a helper has been assigned; otherwise only the
        // superclass handles it.
        if (permissionHelper != null)
            permissionHelper.b(requestCode, permissions, grantResults);
    }
}
