// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here). The
// builder it is made from is kept but never read: no request
// leaves the device.
package com.google.android.gms.ads;

public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
