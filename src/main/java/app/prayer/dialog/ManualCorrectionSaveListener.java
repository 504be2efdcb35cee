/*
 * Saves all six corrections when OK is clicked, then dismisses the dialog. It reads each
 * NumberPicker's current value rather than the label TextViews and stores it through
 * PrayerSettings' editor under a fixed per-prayer key. The value saved is whatever each picker
 * shows at the moment of the click.
 */
package app.prayer.dialog;

import android.view.View;

import app.prayer.calc.PrayerSettings;
import com.shawnlin.numberpicker.NumberPicker;

public class ManualCorrectionSaveListener implements View.OnClickListener
{
  public final ManualCorrectionDialog dialog;
  public final NumberPicker fajrPicker;
  public final NumberPicker sunrisePicker;
  public final NumberPicker duharPicker;
  public final NumberPicker eshaPicker;
  public final NumberPicker maghribPicker;
  public final NumberPicker asarPicker;

  /**
   * Parameters arrive as fajr, sunrise, duhar, esha, maghrib, asar, and the body assigns them by
   * name. Reordering the assignments is harmless, but reordering the parameters changes which
   * picker each caller argument lands in.
   */
  public ManualCorrectionSaveListener(ManualCorrectionDialog dialog, NumberPicker fajrPicker, NumberPicker sunrisePicker, NumberPicker duharPicker, NumberPicker eshaPicker, NumberPicker maghribPicker, NumberPicker asarPicker)
  {
    this.dialog = dialog;
    this.fajrPicker = fajrPicker;
    this.sunrisePicker = sunrisePicker;
    this.duharPicker = duharPicker;
    this.asarPicker = asarPicker;
    this.maghribPicker = maghribPicker;
    this.eshaPicker = eshaPicker;
  }

  @Override final public void onClick(View v)
  {
    // each correction is written and committed on its own
    PrayerSettings fajrSettings = PrayerSettings.getInstance();
    // Each commit is synchronous and its result goes unchecked, so a failure partway leaves the
    // earlier corrections stored and the later ones unchanged.
    int fajrValue = fajrPicker.getValue();
    fajrSettings.editor.putInt("corrections_fajr", fajrValue);
    fajrSettings.editor.commit();
    PrayerSettings sunriseSettings = PrayerSettings.getInstance();
    int sunriseValue = sunrisePicker.getValue();
    // Key strings such as corrections_sunrize and corrections_zuhr are used exactly as spelled;
    // changing one writes a new entry and leaves the old stored value behind.
    sunriseSettings.editor.putInt("corrections_sunrize", sunriseValue);
    sunriseSettings.editor.commit();
    PrayerSettings duharSettings = PrayerSettings.getInstance();
    int duharValue = duharPicker.getValue();
    duharSettings.editor.putInt("corrections_zuhr", duharValue);
    duharSettings.editor.commit();
    PrayerSettings asarSettings = PrayerSettings.getInstance();
    int asarValue = asarPicker.getValue();
    asarSettings.editor.putInt("corrections_asar", asarValue);
    asarSettings.editor.commit();
    PrayerSettings maghribSettings = PrayerSettings.getInstance();
    int maghribValue = maghribPicker.getValue();
    maghribSettings.editor.putInt("corrections_maghrib", maghribValue);
    maghribSettings.editor.commit();
    PrayerSettings eshaSettings = PrayerSettings.getInstance();
    int eshaValue = eshaPicker.getValue();
    eshaSettings.editor.putInt("corrections_isha", eshaValue);
    eshaSettings.editor.commit();
    // Dismissal comes only after all six commits return, so anything the dismiss listener reads
    // from these preferences already holds the new values.
    dialog.dismiss();
  }
}
