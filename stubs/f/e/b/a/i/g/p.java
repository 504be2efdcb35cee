package f.e.b.a.i.g;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Google Maps' MarkerOptionsCreator (obfuscated): reads the safe-parcel fields 6 and 7 as the anchor. */
public class p implements Parcelable.Creator<g_2> {
    @Override
    public g_2 createFromParcel(Parcel in) {
        g_2 options = new g_2();
        in.readInt();
        int size = in.readInt();
        int end = in.dataPosition() + size;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int length = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + length;
            if ((header & 0xFFFF) == 6) options.h = in.readFloat();
            if ((header & 0xFFFF) == 7) options.i = in.readFloat();
            in.setDataPosition(next);
        }
        return options;
    }

    @Override
    public g_2[] newArray(int size) {
        return new g_2[size];
    }
}
