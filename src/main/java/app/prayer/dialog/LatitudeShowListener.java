package app.prayer.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brarenex.muslimguide.R;

public class LatitudeShowListener implements DialogInterface.OnShowListener
{
  public LatitudeShowListener(LatitudeDialog latitude)
  {
  }

  /**
   * Casting fails with ClassCastException for any dialog that is not an f.e.b.b.h.d_2.
   */
  @Override
  public void onShow(DialogInterface dialog)
  {
    final f.e.b.b.h.d_2 d = (f.e.b.b.h.d_2) dialog;
    // BottomSheetBehavior.from throws if the view lacks that behavior.
    BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).L(3);
  }
}
