// Stand-in for com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks (Google Mobile Ads
// is not served here).
package com.google.android.gms.ads;

public abstract class VideoLifecycleCallbacks {
    /** Video ended. */
    public void a() {
    }
}
