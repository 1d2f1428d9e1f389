// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses (Gservices). Only merged library code uses it:
// compile-level stand-in.
package com.google.android.gms.internal.measurement;

public class A1 {
    public A1(Object... args) {
    }

    public static android.net.Uri a;
}
