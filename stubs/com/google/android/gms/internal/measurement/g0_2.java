// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (zzdf measurement client). Only merged library code
// uses it: compile-level stand-in.
package com.google.android.gms.internal.measurement;

public class g0_2 {
    public g0_2(Object... args) {
    }

    public <R> R f(Object... args) {
        return null;
    }
}
