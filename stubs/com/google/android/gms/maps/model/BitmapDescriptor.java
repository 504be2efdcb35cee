package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Google Maps' BitmapDescriptor: the wrapped bitmap. */
public class BitmapDescriptor {
    public final IObjectWrapper wrapper;

    public BitmapDescriptor(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
