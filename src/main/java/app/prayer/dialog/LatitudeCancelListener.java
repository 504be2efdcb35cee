/*
 * Closes the Latitude dialog without saving a choice, though dismissing still runs the dismiss
 * listener the dialog was built with.
 */
package app.prayer.dialog;

import android.view.View;

public class LatitudeCancelListener implements View.OnClickListener
{
  public final LatitudeDialog dialog;

  public LatitudeCancelListener(LatitudeDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override final public void onClick(View v)
  {
    dialog.dismiss();
  }
}
