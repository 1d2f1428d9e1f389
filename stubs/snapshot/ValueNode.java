// Stand-in for com.google.firebase.database.snapshot.Node as merged setup code sees it (Firebase Realtime Database is not served here; the
// code names it snapshot.ValueNode): compile-level.
package snapshot;

public class ValueNode {

    public Object getValue(boolean exportFormat) {
        return null;
    }
}
