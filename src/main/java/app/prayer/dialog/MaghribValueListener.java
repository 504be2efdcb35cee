package app.prayer.dialog;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Keeps the Maghrib label showing the picker's value. Nothing is saved until OK.
 */
public class MaghribValueListener implements NumberPicker.OnValueChangeListener
{
  public final TextView valueView;

  public MaghribValueListener(ManualCorrectionDialog dialog, TextView value)
  {
    valueView = value;
  }

  @Override final public void onValueChange(NumberPicker picker, int oldValue, int newValue)
  {
    valueView.setText(String.valueOf(newValue));
  }
}
