package androidx.appcompat.app;

import android.view.View;

/* Stand-in for androidx.appcompat.app.AlertController: holds what the AlertDialog builder was given. */
public class AlertController {

    /* Stand-in for AlertController.AlertParams: mView is the custom view. */
    public static class AlertParams {
        public View mView;
    }
}
