// Stand-in for the Google Mobile Ads request parcel factory (play-services-ads is not served here),
// under the name SequentialExecutorWorker uses: the "parcel" handed to the loader binder is the request itself.
package adsclient;

import android.content.Context;

public final class RequestParcels {
    private RequestParcels() {
    }

    public static Object build(Context context, Object request) {
        return request;
    }
}
