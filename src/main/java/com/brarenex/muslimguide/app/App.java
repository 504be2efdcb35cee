/*
 * onCreate stores the application in the static instance and context fields and creates a Fonts
 * holder; these fields are null before onCreate. AppCallback passes one untyped result, such as
 * ShareBitmapTask's uri or null.
 */
package com.brarenex.muslimguide.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class App extends Application {
    public static App instance;
    public static Context context;
    public static Fonts fonts;

    public interface AppCallback {
        void onResult(Object result);
    }

    public static class Fonts {
        public Typeface arabicFont = Typeface.DEFAULT;
        public Typeface urduFont = Typeface.DEFAULT;
        public Typeface englishFont = Typeface.DEFAULT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        fonts = new Fonts();
    }
}
