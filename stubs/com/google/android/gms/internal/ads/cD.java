// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer ConcatenatingMediaSource). Only merged library
// code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class cD {
    public cD(Object... args) {
    }

    public Object b;

    public java.util.List c;

    public Object d;
}
