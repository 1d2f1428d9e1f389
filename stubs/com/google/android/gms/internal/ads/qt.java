// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (futures util). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class qt {
    public qt(Object... args) {
    }

    public static <R> R n0(Object... args) {
        return null;
    }

    public static <R> R u0(Object... args) {
        return null;
    }

    public static <R> R v0(Object... args) {
        return null;
    }
}
