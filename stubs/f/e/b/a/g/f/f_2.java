package f.e.b.a.g.f;

import android.graphics.Bitmap;
import android.os.RemoteException;

import f.e.b.a.e.b;

/** Stand-in for Google Maps' IBitmapDescriptorFactory (obfuscated): b6 wraps the bitmap. */
public class f_2 {
    public b b6(Bitmap bitmap) throws RemoteException {
        return new b(bitmap);
    }
}
