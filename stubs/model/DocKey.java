// Stand-in for com.google.firebase.firestore.model.DocumentKey (Cloud Firestore is not served here):
// compile-level, for the SDK's local.ReferenceSet code merged into app.ads.MultiHolder.
package model;

import java.util.Collections;
import sorted.SortedKeySet;

public final class DocKey {
    /**
     * Built with a null comparator; Firestore's DocumentKey builds this set with its key
     * comparator.
     */
    public static final SortedKeySet EMPTY_KEY_SET = new SortedKeySet(Collections.emptyList(), null);

    public static DocKey empty() {
        return new DocKey();
    }
}
