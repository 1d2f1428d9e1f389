// Stand-in for com.google.firebase.firestore.DocumentChange (Cloud Firestore is not served here):
// one added, modified or removed document of a query snapshot.
package snapshots;

public final class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    public final Type type;
    public final DocumentResult document;
    public final int oldIndex;
    public final int newIndex;

    public DocumentChange(DocumentResult document, Type type, int oldIndex, int newIndex) {
        this.document = document;
        this.type = type;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }
}
