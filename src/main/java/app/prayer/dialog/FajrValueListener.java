/*
 * Keeps the Fajr label in step with its correction picker: each value change writes the new number
 * into the TextView as decimal text, and the old value is ignored.
 */
package app.prayer.dialog;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

public class FajrValueListener implements NumberPicker.OnValueChangeListener
{
  public final TextView valueView;

  public FajrValueListener(ManualCorrectionDialog dialog, TextView value)
  {
    valueView = value;
  }

  @Override final public void onValueChange(NumberPicker picker, int oldValue, int newValue)
  {
    valueView.setText(String.valueOf(newValue));
  }
}
