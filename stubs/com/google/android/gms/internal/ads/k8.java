// Stand-in for the Google Mobile Ads interstitial implementation (play-services-ads is not served
// here), under the obfuscated name the code uses; never created, since no ad is ever served.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class k8 extends v2.InterstitialAd {
    /** The ad manager binder. */
    public s2.AdManagerBinder c;

    @Override
    public void b(Activity activity) {
    }
}
