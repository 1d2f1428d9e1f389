// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.measurement;

public interface C_2 {

    default Object q(com.google.android.gms.internal.measurement.o_2 value) {
        return null;
    }
}
