package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' GoogleMap: no renderer, it records the camera target and the markers. */
public class GoogleMap {
    public LatLng camera;
    public final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(new Marker.Delegate(options.position));
        markers.add(marker);
        return marker;
    }
}
