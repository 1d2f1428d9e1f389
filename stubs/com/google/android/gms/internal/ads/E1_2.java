// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public interface E1_2 {

    default void b(com.google.android.gms.internal.ads.gr adjuster, com.google.android.gms.internal.ads.h output, extractor.TrackIds trackIds) {
    }

    default void a(com.google.android.gms.internal.ads.Qp qp) {
    }

    default void k(Object obj) {
    }
}
