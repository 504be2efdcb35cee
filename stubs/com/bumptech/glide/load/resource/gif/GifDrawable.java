package com.bumptech.glide.load.resource.gif;

/** Stand-in for Glide's GifDrawable; only its class is named. */
public class GifDrawable {
}
