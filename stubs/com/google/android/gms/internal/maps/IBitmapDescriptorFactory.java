package com.google.android.gms.internal.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Google Maps' IBitmapDescriptorFactory: fromBitmap wraps the bitmap. */
public class IBitmapDescriptorFactory {
    public IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        return new IObjectWrapper(bitmap);
    }
}
