/*
 * Saves the minutes of the first checked button, tested in the order none, five, fifteen, twenty
 * (0, 5, 15 or 20), for the dialog's prefKey, then closes the dialog. If no button is checked,
 * nothing is saved but the dialog still closes. ReminderDialog must pass the buttons in this order
 * for the minutes to match.
 */
package app.prayer.dialog;

import android.view.View;
import android.widget.RadioButton;

import app.prayer.calc.PrayerSettings;

public class ReminderOkListener implements View.OnClickListener {
    public final ReminderDialog dialog;
    public final RadioButton noneButton;
    public final RadioButton fiveButton;
    public final RadioButton fifteenButton;
    public final RadioButton twentyButton;

    public ReminderOkListener(ReminderDialog dialog, RadioButton noneButton,
                              RadioButton fiveButton, RadioButton fifteenButton,
                              RadioButton twentyButton) {
        this.dialog = dialog;
        this.noneButton = noneButton;
        this.fiveButton = fiveButton;
        this.fifteenButton = fifteenButton;
        this.twentyButton = twentyButton;
    }

    @Override
    public final void onClick(View view) {
        if (noneButton.isChecked()) {
            PrayerSettings.getInstance().setReminderMinutes(dialog.prefKey, 0);
        } else if (fiveButton.isChecked()) {
            PrayerSettings.getInstance().setReminderMinutes(dialog.prefKey, 5);
        } else if (fifteenButton.isChecked()) {
            PrayerSettings.getInstance().setReminderMinutes(dialog.prefKey, 15);
        } else if (twentyButton.isChecked()) {
            PrayerSettings.getInstance().setReminderMinutes(dialog.prefKey, 20);
        }
        dialog.dismiss();
    }
}
