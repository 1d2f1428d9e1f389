// Stand-in for com.google.firebase.database.core.Path (Firebase Realtime Database is not served
// here; the code names it tree.NodePath in merged write-tree code): compile-level, a list of keys.
package tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nodes.ChildKey;

public final class NodePath {

    public final List<ChildKey> keys;

    public NodePath(ChildKey key) {
        this.keys = Collections.singletonList(key);
    }

    private NodePath(List<ChildKey> keys) {
        this.keys = keys;
    }

    public NodePath childPath(ChildKey key) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.add(key);
        return new NodePath(list);
    }

    public NodePath append(NodePath other) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.addAll(other.keys);
        return new NodePath(list);
    }
}
