// Stand-in for com.google.firebase.database.snapshot.EmptyNode (Firebase Realtime Database is not
// served here; the code names it nodes.BlankNode): the node with no value.
package nodes;

public final class BlankNode extends Node {

    public static final BlankNode EMPTY = new BlankNode();

    private BlankNode() {
        super(null);
    }
}
