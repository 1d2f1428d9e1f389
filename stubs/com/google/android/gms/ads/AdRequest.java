// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads is not served
// here). The builder it is made from is kept but never read: no request leaves the device.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }

    public static class Builder {
        /** The test device ids. */
        public final Set<String> testDevices = new HashSet<>();
    }
}
