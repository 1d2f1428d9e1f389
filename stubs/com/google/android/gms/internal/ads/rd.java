// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (AdWebView). Only merged library code uses it: compile-level stand-
// in.
package com.google.android.gms.internal.ads;

public class rd {
    public rd(Object... args) {
    }

    public <R> R b1(Object... args) {
        return null;
    }

    public <R> R e(Object... args) {
        return null;
    }
}
