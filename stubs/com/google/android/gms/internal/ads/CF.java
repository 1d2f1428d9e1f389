// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (gms.internal.ads interface). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.ads;

public interface CF {

    default void b(boolean success, sx listener) {
    }

    default void d(boolean loaded) {
    }
}
