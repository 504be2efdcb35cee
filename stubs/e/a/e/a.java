package e.a.e;

import android.content.Intent;

/* Stand-in for androidx.activity.result.ActivityResult (obfuscated e.a.e.a): b is the result code, c the data. */
public class a {
    public final int b;
    public final Intent c;

    public a(int resultCode, Intent data) {
        b = resultCode;
        c = data;
    }
}
