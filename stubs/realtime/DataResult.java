// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database is not served
// here; the code names it realtime.DataResult and reads entry.node.getValue()): the value read at
// a reference, as plain Java values (Map for objects, List, String, Long, Double, Boolean).
package realtime;

import java.util.Map;

import app.clouddb.DbReference;
import nodes.IndexedNode;
import nodes.Node;
import v4.ClassMapper;

public final class DataResult {

    public final DbReference ref;
    public final IndexedNode entry;

    public DataResult(DbReference ref, IndexedNode entry) {
        this.ref = ref;
        this.entry = entry;
    }

    public Object getValue() {
        return entry.node.getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.convert(getValue(), valueType);
    }

    public boolean exists() {
        return getValue() != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DbReference getRef() {
        return ref;
    }

    /**
     * No path validation; Firebase throws on invalid characters such as '.' or '#'.
     */
    public DataResult child(String path) {
        Object value = getValue();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                value = value instanceof Map ? ((Map) value).get(part) : null;
            }
        }
        return new DataResult(ref.child(path), new IndexedNode(new Node(value)));
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
