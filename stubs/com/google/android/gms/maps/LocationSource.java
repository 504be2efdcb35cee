package com.google.android.gms.maps;

import android.location.Location;

/** Stand-in for Google Maps' LocationSource: its listener is told of each new location. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
