// Stand-in for com.google.android.gms.ads.AdLoader.Builder (Google Mobile Ads is not served here):
// b(listener) is forNativeAd, c(listener) withAdListener,
// a() build; field b is the loader binder (see AdLoaderDelegate).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoaderBuilder {
    public final Context a;
    public final String adUnitId;
    public final AdLoaderDelegate b = new AdLoaderDelegate();

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.a = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public AdLoaderBuilder b(Object nativeAdLoadedListener) {
        b.nativeAdListener = nativeAdLoadedListener;
        return this;
    }

    /** withAdListener */
    public AdLoaderBuilder c(AdListener listener) {
        b.adListener = listener;
        return this;
    }

    /** build */
    public AdLoader a() {
        return new AdLoader(a, b);
    }
}
