// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer MediaPeriodId). Only merged library code uses
// it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class TE {
    public TE(Object... args) {
    }

    public Object a;

    public Object d;

    public <R> R b(Object... args) {
        return null;
    }
}
