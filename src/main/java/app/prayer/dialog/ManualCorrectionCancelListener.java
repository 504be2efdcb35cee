/*
 * Closes the manual-correction dialog without reading the pickers, so nothing is saved, though the
 * dismiss listener still runs.
 */
package app.prayer.dialog;

import android.view.View;

public class ManualCorrectionCancelListener implements View.OnClickListener
{
  public final ManualCorrectionDialog dialog;

  public ManualCorrectionCancelListener(ManualCorrectionDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override final public void onClick(View v)
  {
    dialog.dismiss();
  }
}
