// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (sGTM value). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.measurement;

public class o_2 {
    public o_2(Object... args) {
    }
}
