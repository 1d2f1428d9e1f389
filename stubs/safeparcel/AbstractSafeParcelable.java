// Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable (Google
// Play services is not served here), under the name IdInfoParcel uses: a Parcelable base whose
// subclasses write themselves with the safe-parcel writer.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
