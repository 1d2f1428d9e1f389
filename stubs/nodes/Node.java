// Stand-in for com.google.firebase.database.snapshot.Node (Firebase Realtime Database is not
// served here; the code names it nodes.Node): an immutable node holding a plain value (Map of
// child name to value for a parent, else a leaf value). getValue() is what DataResult returns.
package nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Node implements Iterable<NamedNode> {

    public final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean isLeaf() {
        return !(value instanceof Map);
    }

    public boolean isEmpty() {
        return value == null;
    }

    public Node immediateChild(ChildKey key) {
        return new Node(value instanceof Map ? ((Map) value).get(key.name) : null);
    }

    public Node childAt(tree.NodePath path) {
        Node node = this;
        for (ChildKey key : path.keys) {
            node = node.immediateChild(key);
        }
        return node;
    }

    public Node withChild(ChildKey key, Node child) {
        Map<Object, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            map.putAll((Map) value);
        }
        if (child.value == null) {
            map.remove(key.name);
        } else {
            map.put(key.name, child.value);
        }
        return new Node(map.isEmpty() ? null : map);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        // Children come in map order; Firebase iterates children sorted by key.
        List<NamedNode> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new NamedNode(new ChildKey(String.valueOf(entry.getKey())), new Node(entry.getValue())));
            }
        }
        return children.iterator();
    }
}
