// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Cloud Firestore is not served
// here): a document snapshot that came from a query, so it always exists.
package snapshots;

import app.model.DocKey;
import com.google.firebase.firestore.FirebaseFirestore;
import firestore.FirestoreDocumentRef;

import java.util.Map;

public class DocumentResult extends FirestoreDocumentRef {
    public DocumentResult(FirebaseFirestore firestore, DocKey key, Map<String, Object> data) {
        super(firestore, key, data);
    }
}
