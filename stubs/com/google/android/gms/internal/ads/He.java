// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class He {
    public He(Object... args) {
    }

    public Object u;

    public Params v;

    public static class Params {
        public Object d;
    }

    public Builder w;

    public static class Builder {
        public Object b(Object... args) {
            return null;
        }
    }

    public Sink x;

    public static class Sink {
        public void a(Object value) {
        }
    }
}
