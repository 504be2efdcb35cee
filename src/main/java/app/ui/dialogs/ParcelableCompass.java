/*
 * Serializes a record in the safe-parcel format whose every field is a constant or null, ignoring
 * any instance state. Reading the parcel back goes through CREATOR.
 */
package app.ui.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.MarkerOptionsCreator;


/**
 * A {@link AbstractSafeParcelable} that always writes the same fixed values.
 *
 * @see MarkerOptionsCreator#createFromParcel
 */
public class ParcelableCompass extends AbstractSafeParcelable {

    /**
     * The creator produces MarkerOptions objects, not this class, so reading a parcel back yields a MarkerOptions.
     */
    public static final Parcelable.Creator<MarkerOptions> CREATOR =
            new MarkerOptionsCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks the record header. finishVariableData must receive it at the
        // end to fill in the record's total size.
        int header = SafeParcelWriter.beginVariableData(parcel, 20293);
        // With writeNull false, a null value makes the writer emit nothing for that field id, so
        // fields 2 to 5 are absent from the parcel.
        SafeParcelWriter.writeParcelable(parcel, 2, null, flags, false);
        SafeParcelWriter.writeString(parcel, 3, null, false);
        SafeParcelWriter.writeString(parcel, 4, null, false);
        SafeParcelWriter.writeIBinder(parcel, 5, null, false);
        // Each writeHeader with size 4 announces a four-byte field. It must be followed by exactly
        // one writeFloat or writeInt, or readers lose their place.
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(0.5F);
        SafeParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(1.0F);
        SafeParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(0);
        SafeParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(1);
        SafeParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(0);
        SafeParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeFloat(0.0F);
        SafeParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeFloat(0.5F);
        SafeParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeFloat(0.0F);
        SafeParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeFloat(1.0F);
        SafeParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeFloat(0.0F);
        SafeParcelWriter.finishVariableData(parcel, header);
    }

}
