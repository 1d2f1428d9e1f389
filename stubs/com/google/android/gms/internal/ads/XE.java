// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled ExoPlayer). Only merged library code uses it: compile-
// level stand-in.
package com.google.android.gms.internal.ads;

public interface XE {

    default void d(int i3, TE periodId, QE mediaData) {
    }

    default void j(int i3, TE periodId, KE loadEvent, QE mediaData) {
    }

    default void l(int i3, TE periodId, KE loadEvent, QE mediaData) {
    }

    default void u(int i3, TE periodId, KE loadEvent, QE mediaData) {
    }

    default void v(int i3, TE periodId, KE loadEvent, QE mediaData, java.io.IOException error, boolean z10) {
    }
}
