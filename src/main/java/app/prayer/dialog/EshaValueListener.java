/*
 * Keeps the Esha label in step with its correction picker: each value change replaces the TextView
 * text with the new number in decimal, for example 12 becomes "12".
 */
package app.prayer.dialog;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

public class EshaValueListener implements NumberPicker.OnValueChangeListener
{
  public final TextView valueView;

  public EshaValueListener(ManualCorrectionDialog dialog, TextView value)
  {
    valueView = value;
  }

  @Override final public void onValueChange(NumberPicker picker, int oldValue, int newValue)
  {
    valueView.setText(String.valueOf(newValue));
  }
}
