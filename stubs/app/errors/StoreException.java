// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException under the name the SDK code
// merged into app.listeners.BackgroundTask uses; the same type as snapshots.SnapshotException.
package app.errors;

import snapshots.SnapshotException;

public class StoreException extends SnapshotException {
    public StoreException(String message, ErrorCode code) {
        super(message, code);
    }
}
