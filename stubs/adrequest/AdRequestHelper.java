// Stand-in for the Google Mobile Ads request parcel factory (play-services-ads is not served here),
// under the name StoryListAdapter uses: the "parcel" handed to the loader binder is the request itself.
package adrequest;

import android.content.Context;

public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static Object create(Context context, Object request) {
        return request;
    }
}
