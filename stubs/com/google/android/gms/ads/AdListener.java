// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served here).
// Every callback does nothing by default; b(error) is the one the
// stand-in ad views and loaders call (no ad is ever served, each load ends in "no fill").
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Ad clicked. */
    public void a() {
    }

    /** Ad failed to load. */
    public void b(LoadAdError error) {
    }

    /** Ad closed. */
    public void c() {
    }

    /** Ad loaded. */
    public void e() {
    }

    /** Ad impression. */
    public void i() {
    }

    /** Ad opened. */
    public void y() {
    }
}
