// Stand-in for com.google.firebase.database.snapshot.NamedNode (Firebase Realtime Database is not
// served here; the code names it nodes.NamedNode): a child name with its node.
package nodes;

public final class NamedNode {

    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
