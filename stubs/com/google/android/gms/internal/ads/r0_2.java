// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer FlagSet). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.ads;

public class r0_2 {
    public r0_2(Object... args) {
    }

    public <R> R a(Object... args) {
        return null;
    }

    public android.util.SparseBooleanArray a;
}
