package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions. */
public class MarkerOptions {
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;
    /**
     * Both anchors default to 0 here; the library's default anchor is 0.5, 1.
     */
    public float anchorU;
    public float anchorV;
    public boolean flat;
}
