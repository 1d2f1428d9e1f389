// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (parcel helper). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class U3_2 {
    public U3_2(Object... args) {
    }

    public static <R> R e(Object... args) {
        return null;
    }
}
