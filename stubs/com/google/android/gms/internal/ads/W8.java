// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under
// the obfuscated name the code uses (mediation adapter listener). Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class W8 {
    public W8(Object... args) {
    }

    public <R> R O2(Object... args) {
        return null;
    }

    public <R> R y(Object... args) {
        return null;
    }

    public <R> R V2(Object... args) {
        return null;
    }
}
