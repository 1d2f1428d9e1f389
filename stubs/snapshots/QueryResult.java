// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore is not served here):
// the documents a query matched, in query order, and the changes since the listener's last
// snapshot. Instances are store.SnapshotList, the same type under the name ArticlesListActivity uses.
package snapshots;

import com.google.firebase.firestore.FirebaseFirestore;
import store.SnapshotIterator;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QueryResult implements Iterable<DocumentResult> {
    /** Stand-in for core.ViewSnapshot: the query's current view. */
    public static final class ViewSnapshot {
        public final DocumentSet documentSet;
        public final List<DocumentChange> changes;

        ViewSnapshot(DocumentSet documentSet, List<DocumentChange> changes) {
            this.documentSet = documentSet;
            this.changes = changes;
        }
    }

    /** Stand-in for model.DocumentSet: the matched documents in query order. */
    public static final class DocumentSet {
        public final List<DocumentResult> entries;

        DocumentSet(List<DocumentResult> entries) {
            this.entries = entries;
        }
    }

    public final FirebaseFirestore firestore;
    public final ViewSnapshot viewSnapshot;

    protected QueryResult(FirebaseFirestore firestore, List<DocumentResult> documents, List<DocumentChange> changes) {
        this.firestore = firestore;
        this.viewSnapshot = new ViewSnapshot(new DocumentSet(Collections.unmodifiableList(documents)),
                Collections.unmodifiableList(changes));
    }

    public int size() {
        return viewSnapshot.documentSet.entries.size();
    }

    public List<DocumentResult> getDocuments() {
        return viewSnapshot.documentSet.entries;
    }

    public List<DocumentChange> getDocumentChanges() {
        return viewSnapshot.changes;
    }

    @Override
    public Iterator<DocumentResult> iterator() {
        return new SnapshotIterator(viewSnapshot.documentSet.entries.iterator());
    }
}
