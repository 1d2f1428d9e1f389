// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer DefaultTrackSelector.Parameters). Only merged
// library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class zF {
    public zF(Object... args) {
    }

    public int a;

    public int b;

    public boolean c;
}
