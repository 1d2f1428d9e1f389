// Stand-in for com.google.protobuf.Timestamp (protobuf is not on the build's classpath): compile-
// level, for Firestore SDK code merged into app.core2.DelayedAction.
package com.google.protobuf;

public final class x0_2 {
    public long seconds;
    public int nanos;

    public static A_2 B() {
        return new A_2(new x0_2());
    }

    public static void w(x0_2 timestamp, long seconds) {
        timestamp.seconds = seconds;
    }

    public static void x(x0_2 timestamp, int nanos) {
        timestamp.nanos = nanos;
    }
}
