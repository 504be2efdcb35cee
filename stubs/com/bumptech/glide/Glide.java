package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide: with(Context) gives a RequestManager. */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
