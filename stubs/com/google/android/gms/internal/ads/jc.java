// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (zzcan executors). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public class jc {
    public jc(Object... args) {
    }

    public static jc a;

    public static java.util.concurrent.Executor e;

    public static Object f;

    public uv a(Object task) {
        return null;
    }
}
