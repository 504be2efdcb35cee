/*
 * Dialog click listener that dismisses the dialog passed to onClick, whichever button was pressed.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.brarenex.muslimguide.app.ui.dialogs.CompassManager;

/**
 * A general listener made for dismissing dialogs.
 */
public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(CompassManager dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
