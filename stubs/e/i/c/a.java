package e.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* Stand-in for androidx.core.content.ContextCompat (obfuscated e.i.c.a): a = checkSelfPermission,
   b = getColor, c = getDrawable, handed on to the platform Context. */
public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
