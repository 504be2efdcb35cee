/*
 * Gives the drawable straight from the context, unlike AppCompat, which also applies its own
 * tinting and vector drawable support.
 */
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* Stand-in for androidx.appcompat.content.res.AppCompatResources. */
public class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
