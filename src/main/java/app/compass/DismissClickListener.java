/*
 * Closes the calibration dialog it was built with when the clicked view, such as its done button,
 * is tapped.
 */
package app.compass;

import android.view.View;

public class DismissClickListener
  implements View.OnClickListener
{
  public final CalibrateDialog dialog;

  public DismissClickListener(CalibrateDialog calibrateDialog)
  {
    this.dialog = calibrateDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
