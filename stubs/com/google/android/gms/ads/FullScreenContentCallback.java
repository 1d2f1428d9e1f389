// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not served
// here); all callbacks do nothing by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Ad clicked. */
    public void a() {
    }

    /** Ad dismissed. */
    public void b() {
    }

    /** Ad failed to show. */
    public void d() {
    }

    /** Ad impression. */
    public void e() {
    }

    /** Ad showed. */
    public void f() {
    }
}
