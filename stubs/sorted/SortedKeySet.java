// Stand-in for com.google.firebase.database.collection.ImmutableSortedSet (Cloud Firestore is not
// served here): compile-level, for the SDK's local.ReferenceSet code merged into
// app.ads.MultiHolder.
package sorted;

import java.util.Comparator;
import java.util.List;
import measurement.EntryIterator;

public final class SortedKeySet {
    public final List elements;
    public final Comparator comparator;

    public SortedKeySet(List elements, Comparator comparator) {
        this.elements = elements;
        this.comparator = comparator;
    }

    public EntryIterator iteratorFrom(Object key) {
        return new EntryIterator(elements.iterator());
    }

    /**
     * Adds nothing, unlike the real set, which returns a copy holding entry.
     */
    public SortedKeySet insert(Object entry) {
        return this;
    }

    public SortedKeySet remove(Object entry) {
        return this;
    }
}
