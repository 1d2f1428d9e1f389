// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class ce {
    public ce(Object... args) {
    }

    public sC b0;

    public sC c0;

    public Object d;

    public sC g;

    public mC x;

    public Object y;
}
