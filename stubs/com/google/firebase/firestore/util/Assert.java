// Stand-in for com.google.firebase.firestore.util.Assert (Cloud Firestore is not served here): the
// assertion helpers that the Firestore client code in app.core2.DelayedAction and app.listeners
// calls.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {
    }

    public static void hardAssert(boolean condition, String messageFormat, Object... args) {
        if (!condition) {
            throw new AssertionError("Assertion failed: " + String.format(messageFormat, args));
        }
    }

    public static AssertionError fail(String messageFormat, Object... args) {
        throw new AssertionError("Assertion failed: " + String.format(messageFormat, args));
    }
}
