/*
 * Expands the Latitude bottom sheet to full height as soon as it appears, by finding the sheet's
 * container view and setting its BottomSheetBehavior state.
 */
package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class LatitudeShowListener implements DialogInterface.OnShowListener
{
  /**
   * The dialog passed in is not kept; onShow works on the dialog that is handed to it.
   */
  public LatitudeShowListener(LatitudeDialog latitude)
  {
  }

  /**
   * Casting fails with ClassCastException for any dialog that is not an BottomSheetDialog.
   */
  @Override
  public void onShow(DialogInterface dialog)
  {
    final BottomSheetDialog d = (BottomSheetDialog) dialog;
    BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
