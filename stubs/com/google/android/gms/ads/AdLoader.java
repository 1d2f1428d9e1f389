// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is not served here): field a
// is the context, b the loader binder (see AdLoaderDelegate).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader {
    public final Context a;
    public final AdLoaderDelegate b;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.a = context;
        this.b = delegate;
    }
}
