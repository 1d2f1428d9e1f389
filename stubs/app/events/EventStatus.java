// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException under the name the SDK's
// AsyncEventListener code (merged into app.listeners.BackgroundTask) uses; the same type as
// snapshots.SnapshotException.
package app.events;

import app.errors.ErrorCode;
import snapshots.SnapshotException;

public class EventStatus extends SnapshotException {
    public EventStatus(String message, ErrorCode code) {
        super(message, code);
    }
}
