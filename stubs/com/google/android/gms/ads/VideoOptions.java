package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoOptions. */
public class VideoOptions {
}
