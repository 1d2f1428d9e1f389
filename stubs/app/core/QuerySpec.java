// Stand-in for com.google.firebase.firestore.core.Target (Cloud Firestore is not served here):
// compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.core;

public final class QuerySpec {
}
