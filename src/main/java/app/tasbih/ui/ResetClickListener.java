/*
 * Click handler for the reset button that asks for confirmation first. Only RESET hands off to
 * ResetConfirmListener.
 */
package app.tasbih.ui;

import android.app.AlertDialog;
import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    public final TasbihFragment fragment;

    @Override
    public final void onClick(View view) {
        TasbihFragment tasbihFragment = this.fragment;
        int i = TasbihFragment.defaultMode;
        AlertDialog.Builder builder = new AlertDialog.Builder(tasbihFragment.activity);
        builder.setMessage("Reset your current and total tasbih counts to zezo?");
        builder.setPositiveButton("RESET", new ResetConfirmListener(tasbihFragment));
        // A null listener means CANCEL just closes the dialog and leaves every count and setting
        // untouched.
        builder.setNegativeButton("CANCEL", null);
        builder.show();
    }

    public ResetClickListener(TasbihFragment tasbihFragment) {
        this.fragment = tasbihFragment;
    }
}
