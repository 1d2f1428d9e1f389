// Stand-in for the Google Mobile Ads request parcel factory (play-services-ads is not served here),
// in the package MixedAdAdapter uses: the "parcel" handed to the loader binder is the request itself.
package s2;

import android.content.Context;

public final class AdRequestParcels {
    private AdRequestParcels() {
    }

    public static Object a(Context context, Object request) {
        return request;
    }
}
