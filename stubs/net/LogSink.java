// Stand-in for com.google.firebase.database.logging.Logger (Firebase Realtime Database is not served here; the code names it net.LogSink):
// compile-level.
package net;

public interface LogSink {
}
