// Stand-in for a helper class the app's build merged from several libraries under a name in Glide's
// package; here the assertion helpers of com.google.firebase.firestore.util.Assert (Cloud Firestore
// is not served here). Other libraries' members of the same merged class belong to their stand-ins.
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    /** hardAssert(condition, messageFormat, args). */
    public static void l(boolean condition, String messageFormat, Object... args) {
        if (!condition) {
            throw new AssertionError("Assertion failed: " + String.format(messageFormat, args));
        }
    }

    /** fail(messageFormat, args). */
    public static AssertionError f(String messageFormat, Object... args) {
        throw new AssertionError("Assertion failed: " + String.format(messageFormat, args));
    }
}
