/*
 * Closes the Juristic dialog without saving anything, though dismissing still runs the dismiss
 * listener the dialog was built with.
 */
package app.prayer.dialog;

import android.view.View;

public class JuristicCancelListener implements View.OnClickListener
{
  public final JuristicDialog dialog;

  public JuristicCancelListener(JuristicDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override final public void onClick(View v)
  {
    dialog.dismiss();
  }
}
