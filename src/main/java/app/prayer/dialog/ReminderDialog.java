/*
 * Bottom sheet for choosing how many minutes before a prayer to remind: 0, 5, 15 or 20, stored
 * under prefKey in PrayerSettings. The saved value decides which button starts checked; any other
 * value leaves none checked. OK saves through ReminderOkListener, cancel closes without saving,
 * and the sheet opens fully expanded.
 */
package app.prayer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.prayer.calc.PrayerSettings;

public class ReminderDialog extends BottomSheetDialog {
    public String prefKey;

    public ReminderDialog(Context context,
                          String prefKey,
                          DialogInterface.OnDismissListener dismissListener) {
        super(context);
        this.prefKey = prefKey;
        setOnDismissListener(dismissListener);
        setContentView(R.layout.dialog_adhan_reminder);

        RadioButton noneButton = findViewById(R.id.rb_0);
        RadioButton fiveButton = findViewById(R.id.rb_1);
        RadioButton fifteenButton = findViewById(R.id.rb_2);
        RadioButton twentyButton = findViewById(R.id.rb_3);

        // For example, a stored 15 checks fifteenButton; a stored 10 matches no branch.
        int reminder = PrayerSettings.getInstance().getReminderMinutes(this.prefKey);
        if (reminder == 0) {
            noneButton.setChecked(true);
        } else if (reminder == 5) {
            fiveButton.setChecked(true);
        } else if (reminder == 15) {
            fifteenButton.setChecked(true);
        } else if (reminder == 20) {
            twentyButton.setChecked(true);
        }

        findViewById(R.id.bt_ok).setOnClickListener(
                new ReminderOkListener(this, noneButton, fiveButton, fifteenButton, twentyButton)
        );
        findViewById(R.id.bt_cancel).setOnClickListener(new DismissClickListener(this));
        setOnShowListener(new ReminderShowListener(this));
    }

}
