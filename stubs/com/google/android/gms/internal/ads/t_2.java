// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class t_2 {
    public t_2(Object... args) {
    }

    public <R> R f(Object... args) {
        return null;
    }

    public <R> R q(Object... args) {
        return null;
    }

    public <R> R s(Object... args) {
        return null;
    }

    public Object a;
}
