// Stand-in for com.google.firebase.firestore.core.EventManager.ListenOptions (Cloud Firestore is not
// served here). The in-memory store has no cache or server, so only the fields are kept.
package querycore;

public final class ListenOptions {
    public boolean includeDocumentMetadata;
    public boolean includeQueryMetadata;
    public boolean waitForSync;
    public int source;
}
