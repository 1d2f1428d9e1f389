// Stand-in for com.google.firebase.database.core.SparseSnapshotTree (Firebase Realtime Database is not served here; the code names it
// tree.NodeTree): compile-level.
package tree;

public final class NodeTree {

    public final int kind;

    public NodeTree(int kind) {
        this.kind = kind;
    }
}
