// Stand-in for a Google Analytics measurement internal class (play-services-measurement is not
// served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.measurement;

public class j2_2 {
    public j2_2(Object... args) {
    }

    public static <R> R e(Object... args) {
        return null;
    }

    // The bulk prefix query as the Gservices code merged into app.state.StateHolder calls it; it
    // may fail with C1_2 (provider not reachable).
    public static java.util.HashMap e(android.content.ContentResolver resolver, String[] prefixes, j2_2 mapper) throws C1_2 {
        return new java.util.HashMap();
    }
}
