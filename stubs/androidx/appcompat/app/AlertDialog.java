package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/* Stand-in for androidx.appcompat.app.AlertDialog: a platform Dialog showing the builder's view. */
public class AlertDialog extends Dialog {

    AlertDialog(Context context, AlertController.AlertParams params) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (params.mView != null) {
            setContentView(params.mView);
        }
    }

    /* Stand-in for AlertDialog.Builder: P is its AlertParams, create() makes the dialog. */
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog(context, P);
        }
    }
}
