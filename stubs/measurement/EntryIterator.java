// Stand-in for com.google.firebase.database.collection.ImmutableSortedSet.WrappedEntryIterator
// (Cloud Firestore is not served here): compile-level, for the SDK's local.ReferenceSet code merged
// into app.ads.MultiHolder.
package measurement;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final Iterator iterator;

    public EntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        // Hands each element through unchanged; Firestore's wrapper returns the key of each map
        // entry.
        return iterator.next();
    }
}
