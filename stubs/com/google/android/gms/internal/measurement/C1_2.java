// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.measurement;

public class C1_2 extends Exception {
    public C1_2(String message) {
        super(message);
    }

    public C1_2(Throwable cause) {
        super(cause);
    }

    public C1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
