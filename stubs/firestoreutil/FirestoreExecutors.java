// Stand-in for com.google.firebase.firestore.util.Executors (Cloud Firestore is not served here).
package firestoreutil;

import executors.CallbackExecutor;

public final class FirestoreExecutors {
    /** Default executor for snapshot listeners: the main thread. */
    public static final CallbackExecutor DEFAULT = new CallbackExecutor();

    private FirestoreExecutors() {
    }
}
