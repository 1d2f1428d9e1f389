// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class jq extends Exception {
    public jq(String message) {
        super(message);
    }

    public jq(Throwable cause) {
        super(cause);
    }

    public jq(String message, Throwable cause) {
        super(message, cause);
    }

    public <R> R getCause(Object... args) {
        return null;
    }
}
