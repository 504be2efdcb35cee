package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

/* Stand-in for androidx.core.graphics.drawable.DrawableCompat: wrap, which on the platform's API
   levels is the drawable itself. */
public class DrawableCompat {
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
