// Stand-in for com.google.firebase.firestore.local.Persistence (Cloud Firestore is not served here):
// compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import app.model.DocKey;

public interface PersistenceRunner {
    /** Stand-in for local.ReferenceDelegate. */
    interface ReferenceDelegate {
        void removeReference(DocKey key);
    }

    void runTransaction(String action, Runnable operation);

    ReferenceDelegate referenceDelegate();
}
