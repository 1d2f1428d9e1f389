// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under
// the obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class S6 {
    public S6(Object... args) {
    }

    public <R> R b(Object... args) {
        return null;
    }

    public <R> R c(Object... args) {
        return null;
    }

    public <R> R d(Object... args) {
        return null;
    }

    public <R> R e(Object... args) {
        return null;
    }

    public <R> R i(Object... args) {
        return null;
    }
}
