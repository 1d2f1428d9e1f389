// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class Qp {
    public Qp(Object... args) {
    }

    public <R> R f(Object... args) {
        return null;
    }

    public int h(Object... args) {
        return 0;
    }

    public int o(Object... args) {
        return 0;
    }

    public <R> R a(Object... args) {
        return null;
    }
}
