// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class w0_2 {
    public w0_2(Object... args) {
    }

    public int q;

    public int r;

    public Object s;
}
