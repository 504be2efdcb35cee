package com.google.android.gms.maps;

import android.location.Location;

/** Stand-in for Google Maps' LocationSource: its listener c (onLocationChanged) is told of each new location. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void c(Location location);
    }
}
