// Stand-in for com.google.firebase.firestore.EventListener (Cloud Firestore is not served here):
// receives a value (here a snapshots.QueryResult) or an error.
package snapshots;

public interface SnapshotListener {
    void onEvent(Object value, SnapshotException error);
}
