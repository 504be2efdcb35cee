package e.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* Stand-in for androidx.appcompat.content.res.AppCompatResources (obfuscated e.b.d.a.a): b = getDrawable. */
public class a {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
