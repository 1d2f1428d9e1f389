// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class Ei {
    public Ei(Object... args) {
    }

    public <R> R n(Object... args) {
        return null;
    }

    public <R> R o(Object... args) {
        return null;
    }

    public <R> R onClick(Object... args) {
        return null;
    }

    public <R> R onTouch(Object... args) {
        return null;
    }

    public <R> R q(Object... args) {
        return null;
    }
}
