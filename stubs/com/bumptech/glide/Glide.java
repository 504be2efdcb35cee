package com.bumptech.glide;

import android.app.Activity;

import f.b.a.b;
import f.b.a.h_2;

/** Stand-in for Glide under its real name: with(..) is the obfuscated b.d(..). */
public class Glide {
    public static h_2 with(Activity activity) {
        return b.d(activity);
    }
}
