package f.e.b.a.d.m.s;

import android.os.Parcelable;

/** Stand-in for Play services' AbstractSafeParcelable (obfuscated). */
public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
