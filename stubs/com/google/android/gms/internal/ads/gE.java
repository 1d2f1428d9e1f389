// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer AsynchronousMediaCodecAdapter). Only merged
// library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class gE {
    public gE(Object... args) {
    }

    public <R> R k(Object... args) {
        return null;
    }

    public static <R> R g(Object... args) {
        return null;
    }

    public static <R> R n(Object... args) {
        return null;
    }
}
