package com.google.android.gms.maps.model;

import com.google.android.gms.internal.maps.IBitmapDescriptorFactory;

/** Stand-in for Google Maps' BitmapDescriptorFactory: its factory. */
public class BitmapDescriptorFactory {
    public static final IBitmapDescriptorFactory factory = new IBitmapDescriptorFactory();
}
