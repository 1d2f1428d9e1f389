// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.measurement;

public class r_2 extends o_2 {
    public r_2(Object... args) {
    }

    public String q;

    public java.util.ArrayList r;
}
