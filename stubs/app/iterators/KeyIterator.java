// Stand-in for ImmutableSortedSet's WrappedEntryIterator (firebase-database-collection is not
// served here; the code names it app.iterators.KeyIterator and reads its delegate).
package app.iterators;

import java.util.Iterator;

public final class KeyIterator implements Iterator<Object> {

    public final Iterator<Object> delegate;

    public KeyIterator(Iterator<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
