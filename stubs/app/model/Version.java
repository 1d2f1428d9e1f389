// Stand-in for com.google.firebase.firestore.model.SnapshotVersion (Cloud Firestore is not served
// here): compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.model;

/**
 * Empty, unlike SnapshotVersion, which wraps a Timestamp.
 */
public final class Version {
}
