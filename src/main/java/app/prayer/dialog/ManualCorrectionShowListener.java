/*
 * Expands the manual-correction bottom sheet to full height as soon as it appears, so all six
 * pickers show without dragging the sheet up.
 */
package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ManualCorrectionShowListener implements DialogInterface.OnShowListener
{
  /**
   * The dialog argument is not stored; onShow acts only on the dialog it receives.
   */
  public ManualCorrectionShowListener(ManualCorrectionDialog manualCorrectionDialog)
  {
  }

  /**
   * The dialog must be an BottomSheetDialog, or the cast throws ClassCastException.
   */
  @Override
  public void onShow(DialogInterface dialog)
  {
    final BottomSheetDialog d = (BottomSheetDialog) dialog;
    BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
