package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in for Google Maps' Marker; its delegate records position and rotation. */
public class Marker {
    public final Delegate delegate;

    public Marker(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Stand-in for the marker delegate. */
    public static class Delegate {
        public LatLng position;
        public float rotation;

        public Delegate(LatLng position) {
            this.position = position;
        }

        public void setPosition(LatLng position) throws RemoteException {
            this.position = position;
        }

        public void setRotation(float rotation) throws RemoteException {
            this.rotation = rotation;
        }
    }
}
