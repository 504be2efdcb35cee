/*
 * When the dialog is shown, finds the sheet container by the Material library's
 * design_bottom_sheet id and sets its behaviour to fully expanded, so the whole method list is
 * visible without dragging.
 */
package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MethodShowListener implements DialogInterface.OnShowListener {
    public MethodShowListener(MethodDialog dialog) {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetBehavior.from(((BottomSheetDialog)dialogInterface).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
