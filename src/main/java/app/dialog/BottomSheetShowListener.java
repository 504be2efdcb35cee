/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, so it does not start in the
 * collapsed peek state.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetShowListener implements DialogInterface.OnShowListener {

    /**
     * The dialog argument is not stored; onShow takes the dialog from its own parameter.
     */
    public BottomSheetShowListener(CityDialog cityDialog) {
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Requires the dialog to be a BottomSheetDialog whose layout contains the design_bottom_sheet view.
        BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
