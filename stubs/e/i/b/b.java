package e.i.b;

import android.graphics.drawable.Drawable;

/* Stand-in for androidx.core.graphics.drawable.DrawableCompat (obfuscated e.i.b.b): l0 = wrap,
   which on the platform's API levels is the drawable itself. */
public class b {
    public static Drawable l0(Drawable drawable) {
        return drawable;
    }
}
