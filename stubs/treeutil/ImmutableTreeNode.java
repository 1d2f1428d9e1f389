// Stand-in for com.google.firebase.database.core.utilities.ImmutableTree (Firebase Realtime
// Database is not served here; the code names it treeutil.ImmutableTreeNode): compile-level.
package treeutil;

import java.util.Collections;

public final class ImmutableTreeNode {

    public Object value;
    public Object children = Collections.emptyMap().entrySet();

    /**
     * Ignores children, unlike the real tree, which also needs no children.
     */
    public boolean isEmpty() {
        return value == null;
    }
}
