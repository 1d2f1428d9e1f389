// Stand-in for com.google.firebase.firestore.local.DocumentReference (Cloud Firestore is not served
// here): compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import app.model.DocKey;

public final class KeyReference {
    public final DocKey key;
    public final int targetId;

    public KeyReference(DocKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
