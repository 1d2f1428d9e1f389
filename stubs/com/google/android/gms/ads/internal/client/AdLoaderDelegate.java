// Stand-in for the ad loader binder behind com.google.android.gms.ads.AdLoader and its Builder
// (Google Mobile Ads is not served here). The inlined AdLoader code of the app talks to it through
// the builders' and loaders' delegate fields. No ad is ever served: every load answers "no fill" to
// the ad listener given to the builder, on the main looper, so the app's fallback runs.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderDelegate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The builder's withAdListener; hears the no-fill failure. */
    public AdListener adListener;
    /** The builder's native ad listener; never called (no ad is served). */
    public Object nativeAdListener;
    /** Native ad options set on the builder; kept, never read. */
    public Object nativeAdOptions;

    public void setNativeAdOptions(Object options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    /** loadAd(request parcel) */
    public void loadAd(Object requestParcel) throws RemoteException {
        postNoFill();
    }

    /** loadAds(request parcel, max count): one no-fill answer for the whole request */
    public void loadAds(Object requestParcel, int count) throws RemoteException {
        postNoFill();
    }

    public boolean isLoading() {
        // Always false, even with a no-fill answer still queued; the library reports true while a
        // load is pending.
        return false;
    }

    private void postNoFill() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.b(LoadAdError.noFill());
                }
            }
        });
    }
}
