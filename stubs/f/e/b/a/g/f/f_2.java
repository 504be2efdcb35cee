package f.e.b.a.g.f;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Google Maps' IBitmapDescriptorFactory (obfuscated): b6 wraps the bitmap. */
public class f_2 {
    public IObjectWrapper b6(Bitmap bitmap) throws RemoteException {
        return new IObjectWrapper(bitmap);
    }
}
