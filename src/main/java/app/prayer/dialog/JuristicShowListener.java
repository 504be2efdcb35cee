package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class JuristicShowListener implements DialogInterface.OnShowListener
{
  public JuristicShowListener(JuristicDialog juristic)
  {
  }

  /**
   * Runs once the dialog is shown. Only dialogs of type BottomSheetDialog can be cast here; any other
   * throws ClassCastException.
   */
  @Override
  public void onShow(DialogInterface dialog)
  {
    final BottomSheetDialog d = (BottomSheetDialog) dialog;
    // BottomSheetBehavior.from throws IllegalArgumentException if this view does not carry a
    // BottomSheetBehavior.
    BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
