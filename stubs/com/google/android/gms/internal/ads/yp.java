// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (AdError parcel). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class yp {
    public yp(Object... args) {
    }

    public <R> R f(Object... args) {
        return null;
    }

    public int r;

    public Object s;

    public Object t;
}
