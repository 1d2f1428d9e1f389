// Stand-in for a Google Play services Parcelable.Creator (merged R8 class; not served here), under
// the name IdInfoParcel uses. Only merged library code uses it: compile-level stand-in.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Reads nothing and returns null; a Play services creator builds the object from the
        // parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
