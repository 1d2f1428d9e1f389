// Stand-in for com.google.firebase.database.collection.ImmutableSortedSet (firebase-database-
// collection is not served here; the code names it app.collections.SortedKeySet): an immutable
// set; insert/remove return a new set, iterator() is a KeyIterator.
package app.collections;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import app.iterators.KeyIterator;

public final class SortedKeySet implements Iterable<Object> {

    private final TreeSet<Object> items;

    public SortedKeySet(Comparator<Object> comparator) {
        this.items = new TreeSet<>(comparator);
    }

    private SortedKeySet(TreeSet<Object> items) {
        this.items = items;
    }

    public SortedKeySet insert(Object item) {
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.add(item);
        return new SortedKeySet(copy);
    }

    public SortedKeySet remove(Object item) {
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.remove(item);
        return new SortedKeySet(copy);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return new KeyIterator(items.iterator());
    }
}
