package com.google.android.gms.dynamic;

/** Stand-in for Play services' IObjectWrapper: the wrapped object. */
public class IObjectWrapper {
    public final Object object;

    public IObjectWrapper(Object object) {
        this.object = object;
    }
}
