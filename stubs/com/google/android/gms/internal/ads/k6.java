// Stand-in for a Google Mobile Ads feature flag (play-services-ads is not served here), under the
// obfuscated name the code uses. k6.c.s() is the "load ads on a background thread" flag: it is off,
// so the inlined AdLoader code loads directly through the loader binder.
package com.google.android.gms.internal.ads;

public class k6 {
    public static final k6 c = new k6(Boolean.FALSE);

    private final Object value;

    public k6(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object s() {
        return value;
    }
}
