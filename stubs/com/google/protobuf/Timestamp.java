// Stand-in for com.google.protobuf.Timestamp (protobuf is not on the build's classpath): compile-
// level, for Firestore SDK code merged into app.core2.DelayedAction.
package com.google.protobuf;

public final class Timestamp {
    public long seconds;
    public int nanos;

    public static A_2 newBuilder() {
        return new A_2(new Timestamp());
    }

    public static void setSeconds(Timestamp timestamp, long seconds) {
        timestamp.seconds = seconds;
    }

    public static void setNanos(Timestamp timestamp, int nanos) {
        timestamp.nanos = nanos;
    }
}
