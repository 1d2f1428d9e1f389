// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.measurement;

public class F_2 {
    public F_2(Object... args) {
    }
}
