/*
 * Keeps the Asar label in step with its correction picker: each time the picker's value changes,
 * the new number is written to the TextView as decimal text, so 7 shows as "7".
 */
package app.prayer.dialog;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

public class AsarValueListener implements NumberPicker.OnValueChangeListener
{
  public final TextView valueView;

  public AsarValueListener(ManualCorrectionDialog dialog, TextView value)
  {
    valueView = value;
  }

  @Override final public void onValueChange(NumberPicker picker, int oldValue, int newValue)
  {
    valueView.setText(String.valueOf(newValue));
  }
}
