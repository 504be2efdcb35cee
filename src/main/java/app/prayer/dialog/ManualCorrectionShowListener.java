package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;

public class ManualCorrectionShowListener implements DialogInterface.OnShowListener
{
  public ManualCorrectionShowListener(ManualCorrectionDialog manualCorrectionDialog)
  {
  }

  /**
   * The dialog must be an f.e.b.b.h.d_2, or the cast throws ClassCastException.
   */
  @Override
  public void onShow(DialogInterface dialog)
  {
    final f.e.b.b.h.d_2 d = (f.e.b.b.h.d_2) dialog;
    // BottomSheetBehavior.from throws IllegalArgumentException when the view has no such behavior.
    BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).L(3);
  }
}
