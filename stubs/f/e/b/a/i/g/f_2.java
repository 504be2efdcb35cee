package f.e.b.a.i.g;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' Marker (obfuscated); its delegate a records position and rotation. */
public class f_2 {
    public final Delegate a;

    public f_2(Delegate delegate) {
        this.a = delegate;
    }

    /** Stand-in for the marker delegate: K2 is setPosition, C2 setRotation. */
    public static class Delegate {
        public LatLng position;
        public float rotation;

        public Delegate(LatLng position) {
            this.position = position;
        }

        public void K2(LatLng position) throws RemoteException {
            this.position = position;
        }

        public void C2(float rotation) throws RemoteException {
            this.rotation = rotation;
        }
    }
}
