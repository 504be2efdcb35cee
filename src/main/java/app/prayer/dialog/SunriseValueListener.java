/*
 * Keeps the Sunrise label in step with its correction picker: each value change writes the new
 * number into the TextView as decimal text, for example 3 becomes "3".
 */
package app.prayer.dialog;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

public class SunriseValueListener implements NumberPicker.OnValueChangeListener
{
  public final TextView valueView;

  public SunriseValueListener(ManualCorrectionDialog dialog, TextView value)
  {
    valueView = value;
  }

  @Override final public void onValueChange(NumberPicker picker, int oldValue, int newValue)
  {
    valueView.setText(String.valueOf(newValue));
  }
}
