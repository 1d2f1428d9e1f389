// Stand-in for a Google Mobile Ads flag key (play-services-ads is not served here), under the
// obfuscated name the code uses; a key with its default value.
package com.google.android.gms.internal.ads;

public class O5_2 {
    public final String name;
    public final Object defaultValue;

    public O5_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
