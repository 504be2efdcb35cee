package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Google Maps' MarkerOptionsCreator: reads the safe-parcel fields 6 and 7 as the anchor. */
public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override
    public MarkerOptions createFromParcel(Parcel in) {
        MarkerOptions options = new MarkerOptions();
        // Reads past the object header without checking it, where the library's reader rejects a
        // wrong one.
        in.readInt();
        int size = in.readInt();
        int end = in.dataPosition() + size;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int length = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + length;
            if ((header & 0xFFFF) == 6) options.anchorU = in.readFloat();
            if ((header & 0xFFFF) == 7) options.anchorV = in.readFloat();
            in.setDataPosition(next);
        }
        return options;
    }

    @Override
    public MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
