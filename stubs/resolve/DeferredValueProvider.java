// Stand-in for firebase-database's deferred server-value provider (Firebase Realtime Database is not served here; the code names it
// resolve.DeferredValueProvider): compile-level.
package resolve;

public final class DeferredValueProvider {

    public DeferredValueProvider(core.SyncTree tree, int kind, core.NodePath path) {
    }
}
