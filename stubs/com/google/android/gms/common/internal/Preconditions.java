package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions. */
public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
