/*
 * Shows the LatitudeAdjustment choice as four radio buttons in a bottom sheet and checks the one
 * that matches the stored value. Only the first three buttons go to LatitudeOkListener, which
 * treats the fourth as its fallback. Cancel only dismisses, and the sheet expands fully once
 * shown.
 */
package app.prayer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;

import app.prayer.calc.PrayerSettings;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class LatitudeDialog extends BottomSheetDialog
{
  public LatitudeDialog(Context context, DialogInterface.OnDismissListener onDismissListener)
  {
    super(context);

    setOnDismissListener(onDismissListener);
    setContentView(R.layout.dialog_latitude_adjustment);

    final RadioButton radio0 = findViewById(R.id.rb_0);
    final RadioButton radio1 = findViewById(R.id.rb_1);
    final RadioButton radio2 = findViewById(R.id.rb_2);
    final RadioButton radio3 = findViewById(R.id.rb_3);

    // Stored values 1 to 4 map to rb_0 to rb_3, and an absent key gives 2, which checks rb_1. Any
    // other value checks nothing here and leaves the buttons as the layout set them.
    int What_checked = PrayerSettings.getInstance().preferences.getInt("LatitudeAdjustment", 2);
    switch(What_checked)
    {
      case 1:
      {
        radio0.setChecked(true);
        break;
      }
      case 2:
      {
        radio1.setChecked(true);
        break;
      }
      case 3:
      {
        radio2.setChecked(true);
        break;
      }
      case 4:
      {
        radio3.setChecked(true);
        break;
      }
    }

    // rb_3 is not passed, because the OK listener saves 4 whenever none of these three buttons is
    // checked.
    findViewById(R.id.bt_ok).setOnClickListener(new LatitudeOkListener(this, radio0, radio1, radio2));

    findViewById(R.id.bt_cancel).setOnClickListener(new LatitudeCancelListener(this));

    setOnShowListener(new LatitudeShowListener(this));
  }
}
