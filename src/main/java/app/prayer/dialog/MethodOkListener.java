/*
 * Saves the chosen row index under "CalculationMethodIndex", passes the matching value from
 * methodIndices to setCalculationMethod, then closes the dialog. For row 3, the value applied is
 * methodIndices[3].
 */
package app.prayer.dialog;

import android.view.View;

import app.prayer.adapter.MethodAdapter;
import app.prayer.calc.PrayerSettings;

public class MethodOkListener implements View.OnClickListener {
    public final MethodDialog dialog;
    public final MethodAdapter adapter;

    public MethodOkListener(MethodDialog dialog, MethodAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PrayerSettings settings = PrayerSettings.getInstance();
        settings.editor.putInt("CalculationMethodIndex", adapter.selectedIndex);
        settings.editor.commit();
        PrayerSettings.getInstance().setCalculationMethod(dialog.methodIndices[adapter.selectedIndex]);
        dialog.dismiss();
    }
}
