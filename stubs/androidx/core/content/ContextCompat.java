package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* Stand-in for androidx.core.content.ContextCompat: hands on to the platform Context. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Needs API 23, where Context gained getColor; ContextCompat also works below it.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
