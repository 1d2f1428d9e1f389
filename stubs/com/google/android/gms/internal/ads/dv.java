// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public interface dv {

    default uv a_5() {
        return null;
    }
}
