/*
 * Builds a bottom sheet that offers the Juristic setting as two radio buttons and preselects one
 * from the stored preference. It wires the OK and Cancel buttons and fully expands the sheet when
 * it is shown, and the caller's dismiss listener runs on every close.
 */
package app.prayer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;

import app.prayer.calc.PrayerSettings;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class JuristicDialog extends BottomSheetDialog
{
  public JuristicDialog(Context context, DialogInterface.OnDismissListener onDismissListener)
  {
    super(context);

    setOnDismissListener(onDismissListener);
    setContentView(R.layout.dialog_juristic);

    final RadioButton rb = findViewById(R.id.rb_0);
    final RadioButton rb2 = findViewById(R.id.rb_1);
    // A stored 1 checks rb_0; any other value, including the default 2 used when the key is
    // absent, checks rb_1.
    if(PrayerSettings.getInstance().preferences.getInt("Juristic", 2) == 1)
    {
      rb.setChecked(true);
    }
    else
    {
      rb2.setChecked(true);
    }

    findViewById(R.id.bt_ok).setOnClickListener(new TimeFormatClickListener(this, rb));

    findViewById(R.id.bt_cancel).setOnClickListener(new JuristicCancelListener(this));

    setOnShowListener(new JuristicShowListener(this));
  }
}
