/*
 * Builds a bottom sheet for six per-prayer time corrections, each shown as a NumberPicker beside a
 * TextView label. The stored corrections from PrayerSettings seed both the labels and the pickers,
 * and a listener per picker keeps its label in step while the user scrolls. OK hands all six
 * pickers to a save listener, which reads them and stores the values. Cancel dismisses without
 * saving, and the sheet expands fully on show.
 */
package app.prayer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import app.prayer.calc.PrayerSettings;
import com.shawnlin.numberpicker.NumberPicker;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ManualCorrectionDialog extends BottomSheetDialog
{
  public ManualCorrectionDialog(Context context, DialogInterface.OnDismissListener onDismissListener)
  {
    super(context);

    setOnDismissListener(onDismissListener);
    setContentView(R.layout.dialog_manual_correction);

    final TextView fajrValue = findViewById(R.id.tv_fajar_value);
    final TextView sunriseValue = findViewById(R.id.tv_sun_rise_value);
    final TextView duharValue = findViewById(R.id.tv_duhar_value);
    final TextView asarValue = findViewById(R.id.tv_asar_value);
    final TextView maghribValue = findViewById(R.id.tv_maghrib_value);
    final TextView eshaValue = findViewById(R.id.tv_esha_value);

    final NumberPicker fajrPicker = findViewById(R.id.np_fajar);
    final NumberPicker sunrisePicker = findViewById(R.id.np_sun_rise);
    final NumberPicker duharPicker = findViewById(R.id.np_duhar);
    final NumberPicker eshaPicker = findViewById(R.id.np_esha);
    final NumberPicker maghribPicker = findViewById(R.id.np_maghrib);
    final NumberPicker asarPicker = findViewById(R.id.np_asar);

    // Each stored correction is read once and used twice, for the label text and for the picker
    // position, so both start from the same number.
    int def_fajar = PrayerSettings.getInstance().getFajrCorrection();
    int def_sunrise = PrayerSettings.getInstance().getSunriseCorrection();
    int def_duhar = PrayerSettings.getInstance().getDuharCorrection();
    int def_asar = PrayerSettings.getInstance().getAsarCorrection();
    int def_maghrib = PrayerSettings.getInstance().getMaghribCorrection();
    int def_esha = PrayerSettings.getInstance().getEshaCorrection();

    fajrValue.setText(String.valueOf(def_fajar));
    sunriseValue.setText(String.valueOf(def_sunrise));
    duharValue.setText(String.valueOf(def_duhar));
    asarValue.setText(String.valueOf(def_asar));
    maghribValue.setText(String.valueOf(def_maghrib));
    eshaValue.setText(String.valueOf(def_esha));

    // These values are set before any change listener is attached, so they cannot trigger the
    // listeners; that is why the labels are filled explicitly above.
    fajrPicker.setValue(def_fajar);
    sunrisePicker.setValue(def_sunrise);
    duharPicker.setValue(def_duhar);
    asarPicker.setValue(def_asar);
    maghribPicker.setValue(def_maghrib);
    eshaPicker.setValue(def_esha);

    // From here on, each scroll rewrites only its own label; nothing is saved until OK is clicked.
    fajrPicker.setOnValueChangedListener(new FajrValueListener(this, fajrValue));
    sunrisePicker.setOnValueChangedListener(new SunriseValueListener(this, sunriseValue));
    duharPicker.setOnValueChangedListener(new DuharValueListener(this, duharValue));
    asarPicker.setOnValueChangedListener(new AsarValueListener(this, asarValue));
    maghribPicker.setOnValueChangedListener(new MaghribValueListener(this, maghribValue));
    eshaPicker.setOnValueChangedListener(new EshaValueListener(this, eshaValue));

    // The pickers go in the order fajr, sunrise, duhar, esha, maghrib, asar and must match the
    // save listener's parameter order. All six share one type, so a swap would still compile but
    // would save one prayer's value under another's key.
    findViewById(R.id.bt_ok).setOnClickListener(new ManualCorrectionSaveListener(this, fajrPicker, sunrisePicker, duharPicker, eshaPicker, maghribPicker, asarPicker));

    findViewById(R.id.bt_cancel).setOnClickListener(new ManualCorrectionCancelListener(this));

    setOnShowListener(new ManualCorrectionShowListener(this));
  }
}
