// Stand-in for com.google.firebase.firestore.core.FirestoreClient (Cloud Firestore is not served
// here): compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.client;

import app.firestore.SyncCoordinator;

public class ClientState {
    public SyncCoordinator syncCoordinator;
}
