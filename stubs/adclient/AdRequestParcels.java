// Stand-in for the Google Mobile Ads request parcel factory (play-services-ads is not served here),
// under the name the activities and ad adapters use: the "parcel" handed to
// the loader binder is the request itself.
package adclient;

import android.content.Context;

public final class AdRequestParcels {
    private AdRequestParcels() {
    }

    public static Object create(Context context, Object request) {
        return request;
    }
}
