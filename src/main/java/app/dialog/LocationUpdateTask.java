/*
 * Runnable that LocationDialog posts to make its first location attempt after a delay, passing the
 * dialog's views to requestLocation as status text, progress view, OK button and city button.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public class LocationUpdateTask implements Runnable {

    public final LocationDialog host;

    public final TextView okButton;

    public final View progressBar;

    public final TextView cityButton;

    public final TextView loadText;

    public LocationUpdateTask(LocationDialog locationDialog, TextView okButton, View progressBar, TextView cityButton, TextView loadText) {
        this.host = locationDialog;
        this.okButton = okButton;
        this.progressBar = progressBar;
        this.cityButton = cityButton;
        this.loadText = loadText;
    }

    @Override
    public final void run() {
        // The city button goes in as the retry view, so it becomes visible again if this attempt
        // fails.
        this.host.requestLocation(this.loadText, this.progressBar, this.okButton, this.cityButton);
    }

}
