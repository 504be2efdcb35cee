package app.ui.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import f.e.b.a.i.g.g_2;
import f.e.b.a.i.g.p;

/**
 * A {@link f.e.b.a.d.m.s.a} that always writes the same fixed values.
 *
 * @see p#createFromParcel
 */
public class ParcelableCompass extends f.e.b.a.d.m.s.a {

    /**
     * The creator produces g_2 objects, not this class, so reading a parcel back yields a g_2.
     */
    public static final Parcelable.Creator<g_2> CREATOR =
            new p();

    /**
     * The output never depends on instance state: every call writes the same values, with field
     * numbers 2 through 15 in ascending order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = f.e.b.a.c.a.d0(parcel, 20293);
        f.e.b.a.c.a.R(parcel, 2, null, flags, false);
        f.e.b.a.c.a.S(parcel, 3, null, false);
        f.e.b.a.c.a.S(parcel, 4, null, false);
        f.e.b.a.c.a.Q(parcel, 5, null, false);
        f.e.b.a.c.a.p1(parcel, 6, 4);
        parcel.writeFloat(0.5F);
        f.e.b.a.c.a.p1(parcel, 7, 4);
        parcel.writeFloat(1.0F);
        f.e.b.a.c.a.p1(parcel, 8, 4);
        parcel.writeInt(0);
        f.e.b.a.c.a.p1(parcel, 9, 4);
        parcel.writeInt(1);
        f.e.b.a.c.a.p1(parcel, 10, 4);
        parcel.writeInt(0);
        f.e.b.a.c.a.p1(parcel, 11, 4);
        parcel.writeFloat(0.0F);
        f.e.b.a.c.a.p1(parcel, 12, 4);
        parcel.writeFloat(0.5F);
        f.e.b.a.c.a.p1(parcel, 13, 4);
        parcel.writeFloat(0.0F);
        f.e.b.a.c.a.p1(parcel, 14, 4);
        parcel.writeFloat(1.0F);
        f.e.b.a.c.a.p1(parcel, 15, 4);
        parcel.writeFloat(0.0F);
        f.e.b.a.c.a.C1(parcel, header);
    }

}
