// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore is not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

import app.model.DocKey;
import com.google.firebase.firestore.FirebaseFirestore;

public final class DocRef {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocRef(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
