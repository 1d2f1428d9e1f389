// Stand-in for the iterator of com.google.firebase.firestore.QuerySnapshot under the name
// ArticlesListActivity uses; the same iterator as snapshots.DocumentIterator (inner == source).
package store;

import snapshots.DocumentIterator;
import snapshots.DocumentResult;

import java.util.Iterator;

public class SnapshotIterator extends DocumentIterator {
    public final Iterator<DocumentResult> inner;

    public SnapshotIterator(Iterator<DocumentResult> source) {
        super(source);
        this.inner = source;
    }
}
