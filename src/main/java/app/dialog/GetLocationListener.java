/*
 * Retry handler for the location dialog's OK button: it shows a loading message, hides the city
 * button and asks the dialog for the location again.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public class GetLocationListener implements View.OnClickListener {

    public final LocationDialog host;

    public final TextView loadText;

    public final TextView cityButton;

    public final TextView okButton;

    public GetLocationListener(LocationDialog locationDialog, TextView loadText, TextView cityButton, TextView okButton) {
        this.host = locationDialog;
        this.loadText = loadText;
        this.cityButton = cityButton;
        this.okButton = okButton;
    }

    @Override
    public final void onClick(View view) {
        this.loadText.setText("Get location....");
        this.cityButton.setVisibility(View.INVISIBLE);
        // The tapped button is passed as the progress view, so requestLocation sets it to GONE
        // when the attempt ends; the city button is the retry view and reappears on failure.
        view.setVisibility(View.VISIBLE);
        this.host.requestLocation(this.loadText, view, this.okButton, this.cityButton);
    }
}
