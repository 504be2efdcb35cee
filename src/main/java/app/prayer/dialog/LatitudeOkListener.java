/*
 * Saves the Latitude dialog's choice when OK is clicked, then dismisses the dialog: the first
 * checked button of the three it holds gives 1, 2 or 3, and otherwise 4 is stored.
 */
package app.prayer.dialog;

import android.view.View;
import android.widget.RadioButton;

import app.prayer.calc.PrayerSettings;

public class LatitudeOkListener implements View.OnClickListener
{
  public final LatitudeDialog dialog;
  /**
   * radio1 to radio3 hold the dialog's rb_0 to rb_2, so each field's number is one above its
   * button id and equals the value it saves.
   */
  public final RadioButton radio1;
  public final RadioButton radio2;
  public final RadioButton radio3;

  public LatitudeOkListener(LatitudeDialog dialog, RadioButton radio1, RadioButton radio2, RadioButton radio3)
  {
    this.dialog = dialog;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
  }

  @Override final public void onClick(View v)
  {
    if(radio1.isChecked())
    {
      PrayerSettings.getInstance().setLatitudeAdjustment(1);
    }
    else if(radio2.isChecked())
    {
      PrayerSettings.getInstance().setLatitudeAdjustment(2);
    }
    else if(radio3.isChecked())
    {
      PrayerSettings.getInstance().setLatitudeAdjustment(3);
    }
    else
    {
      PrayerSettings.getInstance().setLatitudeAdjustment(4);
    }

    dialog.dismiss();
  }
}
