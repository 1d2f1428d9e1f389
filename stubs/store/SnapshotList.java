// Stand-in for com.google.firebase.firestore.QuerySnapshot under the name ArticlesListActivity uses;
// every query snapshot is one of these, so it is also a snapshots.QueryResult.
package store;

import com.google.firebase.firestore.FirebaseFirestore;
import snapshots.DocumentChange;
import snapshots.DocumentResult;
import snapshots.QueryResult;

import java.util.List;

public class SnapshotList extends QueryResult {
    public SnapshotList(FirebaseFirestore firestore, List<DocumentResult> documents, List<DocumentChange> changes) {
        super(firestore, documents, changes);
    }

    /** getDocuments() under the name ArticlesListActivity uses. */
    public List<DocumentResult> documents() {
        return getDocuments();
    }
}
