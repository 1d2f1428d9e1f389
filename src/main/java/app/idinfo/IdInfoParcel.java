/*
 * Carries a label and a count and writes them to a Parcel as numbered fields, with field 1 the
 * string and field 2 a raw int, between a header that writeToParcel opens and then closes.
 */
package app.idinfo;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

public final
class IdInfoParcel extends AbstractSafeParcelable {
    public static final
    Parcelable.Creator<IdInfoParcel> CREATOR = new ParcelCreator(1);

    /**
     * String identifier
     */
    public final String label;

    public final int count;


    public
    IdInfoParcel(final String label, final int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        // field 2: a 4-byte int
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        // Must follow every field write, closing the header begun at start.
        ParcelWriter.finishHeader(parcel, start);
    }
}
