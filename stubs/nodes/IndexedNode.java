// Stand-in for com.google.firebase.database.snapshot.IndexedNode (Firebase Realtime Database is
// not served here; the code reads entry.node / indexedNode.node): a node as read.
package nodes;

public final class IndexedNode {

    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
