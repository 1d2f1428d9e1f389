// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer Format). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.ads;

public class P1_2 {
    public P1_2(Object... args) {
    }

    public int p;

    public int q;

    public <R> R a(Object... args) {
        return null;
    }
}
