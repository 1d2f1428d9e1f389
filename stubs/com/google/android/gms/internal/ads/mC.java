// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (InstanceFactory). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class mC {
    public mC(Object... args) {
    }

    public static <R> R a(Object... args) {
        return null;
    }

    public static <R> R b(Object... args) {
        return null;
    }
}
