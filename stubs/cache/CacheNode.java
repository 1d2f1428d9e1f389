// Stand-in for com.google.firebase.database.core.view.CacheNode (Firebase Realtime Database is not
// served here; the code names it cache.CacheNode): compile-level.
package cache;

import nodes.ChildKey;
import nodes.IndexedNode;

public final class CacheNode {

    public IndexedNode indexedNode;

    public boolean isCompleteForChild(ChildKey key) {
        return false;
    }
}
