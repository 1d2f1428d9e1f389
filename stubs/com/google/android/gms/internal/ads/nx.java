// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (bundled Tink). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class nx {
    public nx(Object... args) {
    }

    public Class a;

    public Class b;
}
