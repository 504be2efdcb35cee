/*
 * Settings screen for prayer time calculation. It shows the juristic, calculation method, latitude
 * adjustment and manual correction values, plus switches for vibration, daylight saving and
 * automatic settings, all read from and written to the PrayerSettings singleton. Each option row
 * opens a dialog through a click listener, and the matching dismiss listener rewrites only that
 * row's label; refreshSettings redraws every label at once. Turning automatic settings off writes
 * the values from PrayerSettingsDefaults and then refreshes. The six prayer rows open ToneFragment
 * through showPrayerTimes.
 */
package app.prayer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import app.host.BaseFragment;
import app.prayer.calc.PrayerSettings;
import app.prayer.calc.PrayerSettingsDefaults;
import app.prayer.dialog.JuristicDialog;
import app.prayer.dialog.LatitudeDialog;
import app.prayer.dialog.ManualCorrectionDialog;
import app.prayer.dialog.MethodDialog;
import app.prayer.model2.CalcSettings;

import java.util.HashMap;

public class PrayerTimeSettingsFragment extends BaseFragment {
    public static final int defaultFlag = 0;

    public TextView juristicText;
    public TextView latitudeText;
    public TextView calculationMethodText;
    public TextView correctionsText;

    public View juristicButton;
    public View latitudeButton;
    public View calculationMethodButton;
    public View correctionsButton;
    public Switch daylightSwitch;
    public Switch autoSwitch;
    public View hideAutoSettingsView;

    /**
     * Set by the click listeners, which check them so that a tap while a dialog is open does
     * nothing.
     */
    public JuristicDialog juristicDialog;
    public LatitudeDialog latitudeDialog;
    public MethodDialog calculationDialog;
    public ManualCorrectionDialog correctionsDialog;

    /**
     * Label arrays indexed by the stored settings: the juristic and latitude values are one-based,
     * while the calculation method index is zero-based.
     */
    public String[] juristicOptions;
    public String[] calculationMethodOptions;
    public String[] latitudeAdjustmentOptions;
    /**
     * Notified with 0 from onDestroy when non-null.
     */
    public App.AppCallback dismissCallback;

    /**
     * The prayer name is set on the fragment's field, not put into the empty bundle, before the
     * fragment is added to the activity.
     */
    public void showPrayerTimes(String prayerName) {
        Bundle bundle = new Bundle();
        ToneFragment fragment = new ToneFragment();
        fragment.setArguments(bundle);
        fragment.prayerName = prayerName;
        addFragment(activity, fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.juristicText = this.view.findViewById(R.id.tv_juristic_value);
        this.calculationMethodText = this.view.findViewById(R.id.tv_calculation_method_value);
        this.correctionsText = this.view.findViewById(R.id.tv_manual_correction_value);
        this.latitudeText = this.view.findViewById(R.id.tv_latitude_adjustment_value);
        this.autoSwitch = this.view.findViewById(R.id.sw_auto_setting);
        this.daylightSwitch = this.view.findViewById(R.id.sw_day_light_saving);
        this.hideAutoSettingsView = this.view.findViewById(R.id.view_hide_auto_setting);
        this.juristicButton = this.view.findViewById(R.id.bt_juristic);
        this.calculationMethodButton = this.view.findViewById(R.id.bt_calculation_method);
        this.latitudeButton = this.view.findViewById(R.id.bt_latitude_adjustment);
        this.correctionsButton = this.view.findViewById(R.id.bt_manual_corrections);
        this.juristicOptions = getResources().getStringArray(R.array.arr_juristic);
        this.calculationMethodOptions = getResources().getStringArray(R.array.array_calculation_methods_new);
        this.latitudeAdjustmentOptions = getResources().getStringArray(R.array.arr_latitude_adjustment);

        // Vibration reads as on when nothing has been saved under "Vibrate".
        Switch sVb = (this.view.findViewById(R.id.sw_vb));
        sVb.setChecked(PrayerSettings.getInstance().prefs.getBoolean("Vibrate", true));
        sVb.setOnCheckedChangeListener(new VibrateCheckedListener(this));

        // This listener is registered before refreshSettings runs, so the setChecked call there
        // fires it whenever the state changes, saving the value just read.
        daylightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrayerSettings prefs = PrayerSettings.getInstance();
            prefs.editor.putBoolean("DaylightSaving", isChecked);
            prefs.editor.commit();
        });

        // The saved state is restored before the listener below is attached, so it does not
        // trigger the reset branch.
        this.autoSwitch.setChecked(PrayerSettings.getInstance().isAutoSettings());
        this.hideAutoSettingsView.setVisibility(PrayerSettings.getInstance().isAutoSettings() ? View.GONE : View.VISIBLE);


        this.autoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching off writes the default step, count, method index, daylight saving, level
            // and six corrections, then redraws the labels; switching on only saves the flag.
            if (!isChecked) {
                // Restore the default calculation settings for the current location
                PrayerSettingsDefaults prayerSettingsDefaults = new PrayerSettingsDefaults();
                CalcSettings settings = prayerSettingsDefaults.getDefaults(activity);
                PrayerSettings.getInstance().setStep(settings.step);
                PrayerSettings.getInstance().setCount(settings.count);
                PrayerSettings prefs = PrayerSettings.getInstance();
                // The defaults' level field is stored as the calculation method index, while
                // setLevel below always receives 2.
                prefs.editor.putInt("CalculationMethodIndex", settings.level);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putBoolean("DaylightSaving", false);
                prefs.editor.commit();
                PrayerSettings.getInstance().setStep(settings.step);
                PrayerSettings.getInstance().setLevel(2);
                // offsets must hold at least six values, written in order to the Fajr, sunrise,
                // Dhuhr, Asr, Maghrib and Isha keys below.
                int[] corrections = settings.offsets;
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_fajr", corrections[0]);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_sunrize", corrections[1]);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_zuhr", corrections[2]);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_asar", corrections[3]);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_maghrib", corrections[4]);
                prefs.editor.commit();
                prefs = PrayerSettings.getInstance();
                prefs.editor.putInt("corrections_isha", corrections[5]);
                prefs.editor.commit();
                // Redraws every label so the screen shows the values just written.
                refreshSettings();
            }

            // The auto flag is saved whichever way the switch moved, after any reset has been
            // written.
            this.hideAutoSettingsView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            PrayerSettings autoPrefs = PrayerSettings.getInstance();
            autoPrefs.editor.putBoolean("auto_settings", isChecked);
            autoPrefs.editor.commit();
        });

        // Fills the labels from the stored settings; it depends on the option arrays loaded above.
        refreshSettings();
        this.juristicButton.setOnClickListener(new JuristicClickListener(this));
        this.latitudeButton.setOnClickListener(new LatitudeClickListener(this));
        this.correctionsButton.setOnClickListener(new CorrectionsClickListener(this));
        this.calculationMethodButton.setOnClickListener(new CalculationMethodClickListener(this));
        this.view.findViewById(R.id.bt_fajr).setOnClickListener(new FajrClickListener(this));
        this.view.findViewById(R.id.bt_sunrise).setOnClickListener(new SunriseClickListener(this));
        this.view.findViewById(R.id.bt_dhuhr).setOnClickListener(new DhuhrClickListener(this));
        this.view.findViewById(R.id.bt_asr).setOnClickListener(new AsrClickListener(this));
        this.view.findViewById(R.id.bt_maghrib).setOnClickListener(new MaghribClickListener(this));
        this.view.findViewById(R.id.bt_isha).setOnClickListener(new IshaClickListener(this));
    }


    /**
     * Redraws the daylight switch and all four value labels from PrayerSettings. Juristic and
     * latitude are indexed by the stored value minus one, so Juristic 1 shows juristicOptions[0];
     * the method index is used as it is.
     */
    public final void refreshSettings() {
        daylightSwitch.setChecked(PrayerSettings.getInstance().isDaylightSaving());

        HashMap<String, Integer> settings = PrayerSettings.getInstance().getSettingsMap();
        // Unboxing requires the map to hold both keys, because a missing one throws a
        // NullPointerException.
        int juristicMethodId = settings.get("Juristic");
        int calculationMethodId = PrayerSettings.getInstance().getCalculationMethodIndex();
        int latitudeAdjustmentMethodId = settings.get("LatitudeAdjustment");
        juristicText.setText(juristicOptions[juristicMethodId - 1]);
        calculationMethodText.setText(calculationMethodOptions[calculationMethodId]);
        latitudeText.setText(latitudeAdjustmentOptions[latitudeAdjustmentMethodId - 1]);
        updateCorrectionsText();
    }


    /**
     * Get layout resource id
     *
     * @return layout resource id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_prayer_time_setting;
    }

    /**
     * Shows the six corrections comma-separated in prayer order, for example "2, 0, 1, 0, 0, 3".
     */
    public void updateCorrectionsText() {
        int fajr = PrayerSettings.getInstance().getFajrCorrection();
        int sunrise = PrayerSettings.getInstance().getSunriseCorrection();
        int zuhr = PrayerSettings.getInstance().getZuhrCorrection();
        int asr = PrayerSettings.getInstance().getAsrCorrection();
        int maghrib = PrayerSettings.getInstance().getMaghribCorrection();
        int isha = PrayerSettings.getInstance().getIshaCorrection();
        correctionsText.setText(fajr + ", " + sunrise + ", " + zuhr
                + ", " + asr + ", " + maghrib + ", " + isha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets whoever set dismissCallback learn that the settings screen has been destroyed.
        if (dismissCallback != null) {
            dismissCallback.onResult(0);
        }
    }



}
