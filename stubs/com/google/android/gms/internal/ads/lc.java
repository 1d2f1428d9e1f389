// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public interface lc {

    default void a() {
    }

    default void D(Throwable th) {
    }

    default com.google.android.gms.internal.ads.Qt a_5() {
        return null;
    }

    default void i(Object obj) {
    }

    default void k(Object obj) {
    }
}
