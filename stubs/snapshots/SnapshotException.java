// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore is not
// served here): the error passed to snapshot listeners and failed tasks.
package snapshots;

import app.errors.ErrorCode;

public class SnapshotException extends Exception {
    public final ErrorCode code;

    public SnapshotException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
