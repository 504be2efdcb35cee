package e.b.c;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertController;

/* Stand-in for androidx.appcompat.app.AlertDialog (obfuscated e.b.c.g_2): a platform Dialog showing the builder's view. */
public class g_2 extends Dialog {

    g_2(Context context, AlertController.AlertParams params) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (params.i != null) {
            setContentView(params.i);
        }
    }

    /* Stand-in for AlertDialog.Builder: a is its AlertParams, a() creates the dialog. */
    public static class a {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public g_2 a() {
            return new g_2(context, a);
        }
    }
}
