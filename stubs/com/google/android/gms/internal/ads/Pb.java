// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (websocket/ads connection). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.ads;

public class Pb {
    public Pb(Object... args) {
    }

    public static <R> R a(Object... args) {
        return null;
    }

    public <R> R b(Object... args) {
        return null;
    }

    public <R> R d(Object... args) {
        return null;
    }

    public <R> R e(Object... args) {
        return null;
    }

    public boolean b;

    public Object e;

    public Object i;

    public Object j;

    public long c;
}
