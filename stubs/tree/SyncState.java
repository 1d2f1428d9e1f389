// Stand-in for com.google.firebase.database.core.WriteTreeRef's WriteTree holder (Firebase Realtime
// Database is not served here; the code names it tree.SyncState): compile-level.
package tree;

public final class SyncState {
    public Object writes;
}
