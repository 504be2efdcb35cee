/*
 * Sets the juristic method to 1 when the given radio button is checked and to 2 otherwise, then
 * closes the JuristicDialog. The button's state is read only at the moment of the click.
 */
package app.prayer.dialog;

import android.view.View;
import android.widget.RadioButton;

import app.prayer.calc.PrayerSettings;

public class TimeFormatClickListener implements View.OnClickListener {
    public final JuristicDialog dialog;
    public final RadioButton radioButton;

    public TimeFormatClickListener(JuristicDialog dialog, RadioButton radioButton) {
        this.dialog = dialog;
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(View view) {
        PrayerSettings.getInstance().setJuristicMethod(radioButton.isChecked() ? 1 : 2);
        dialog.dismiss();
    }
}
