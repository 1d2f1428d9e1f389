// Stand-in for the Google Mobile Ads request parcel factory (play-services-ads is not served here),
// under the name MixedAdAdapter uses: the "parcel" handed to the loader binder is the request itself.
package s2;

import android.content.Context;

public final class W0_2 {
    private W0_2() {
    }

    public static Object a(Context context, Object request) {
        return request;
    }
}
