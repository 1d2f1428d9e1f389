// Stand-in for the Google Mobile Ads flag values (play-services-ads is not served here): every flag
// reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.O5_2;

public class AdFlags {
    public Object get(O5_2 flag) {
        return flag.defaultValue;
    }
}
