// Stand-in for com.google.firebase.database.core.CompoundWrite (Firebase Realtime Database is not
// served here; the code names it tree.WriteSet in merged write-tree code): compile-level, holds no
// writes.
package tree;

import nodes.Node;
import treeutil.ImmutableTreeNode;

public final class WriteSet {

    public final ImmutableTreeNode root = new ImmutableTreeNode();

    public Node completeNodeAt(NodePath path) {
        return null;
    }

    public WriteSet subtree(NodePath path) {
        return this;
    }

    public Node applyTo(Node node) {
        return node;
    }
}
