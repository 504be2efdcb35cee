package f.e.b.a.c;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import f.e.b.a.g.f.f_2;

/** Stand-in for Play services utility statics (obfuscated): ads logging, the maps bitmap-descriptor factory j, and the SafeParcelWriter calls. */
public class a {
    public static final f_2 j = new f_2();

    public static void W1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void S1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static int d0(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void C1(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void p1(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void R(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) p1(parcel, id, 0);
            return;
        }
        int start = d0(parcel, id);
        value.writeToParcel(parcel, flags);
        C1(parcel, start);
    }

    public static void S(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) p1(parcel, id, 0);
            return;
        }
        int start = d0(parcel, id);
        parcel.writeString(value);
        C1(parcel, start);
    }

    public static void Q(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) p1(parcel, id, 0);
            return;
        }
        int start = d0(parcel, id);
        parcel.writeStrongBinder(value);
        C1(parcel, start);
    }
}
