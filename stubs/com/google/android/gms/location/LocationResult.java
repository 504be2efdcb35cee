package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Stand-in for Play services' LocationResult: c() is the last of its locations. */
public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location c() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
