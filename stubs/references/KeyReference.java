// Stand-in for com.google.firebase.firestore.local.DocumentReference (Cloud Firestore is not served
// here): compile-level, for the SDK's local.ReferenceSet code merged into app.ads.MultiHolder.
package references;

import java.util.Comparator;
import model.DocKey;

public final class KeyReference {
    /**
     * Both null; Firestore's DocumentReference defines real orderings.
     */
    public static final Comparator<KeyReference> BY_KEY = null;
    public static final Comparator<KeyReference> BY_TARGET = null;

    public final DocKey key;
    public final int targetId;

    public KeyReference(DocKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
