// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class pq {
    public pq(Object... args) {
    }

    public <R> R b(Object... args) {
        return null;
    }

    public Ad a;

    public static class Ad {
        public void a1() {
        }

        public void V0(Object wrappedActivity) {
        }
    }
}
