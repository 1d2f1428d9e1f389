// Stand-in for com.google.android.gms.ads.AdLoader and its Builder (Google Mobile Ads is not served
// here): context and delegate, the loader binder (see AdLoaderDelegate), are the fields the inlined
// loader code reads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader {
    public final Context context;
    public final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public final AdLoaderDelegate delegate = new AdLoaderDelegate();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** The listener is kept but never called: no ad is served. */
        public Builder forNativeAd(Object nativeAdLoadedListener) {
            delegate.nativeAdListener = nativeAdLoadedListener;
            return this;
        }

        /** This listener hears the no-fill failure. */
        public Builder withAdListener(AdListener listener) {
            delegate.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, delegate);
        }
    }
}
