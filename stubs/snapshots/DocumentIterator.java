// Stand-in for the iterator of com.google.firebase.firestore.QuerySnapshot (Cloud Firestore is not
// served here): walks the snapshot's documents.
package snapshots;

import java.util.Iterator;

public class DocumentIterator implements Iterator<DocumentResult> {
    public final Iterator<DocumentResult> source;

    public DocumentIterator(Iterator<DocumentResult> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public DocumentResult next() {
        return source.next();
    }
}
