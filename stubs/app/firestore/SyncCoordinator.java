// Stand-in for com.google.firebase.firestore.core.SyncEngine (Cloud Firestore is not served here):
// compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.firestore;

import app.auth.User;
import app.local.LocalDataStore;
import app.remote.RemoteSync;
import java.util.HashMap;

public class SyncCoordinator {
    public User currentUser;
    public final HashMap pendingWriteTasks = new HashMap();
    public LocalDataStore localStore;
    public RemoteSync remoteSync;

    public void emitNewSnapshots(Object changes, Object remoteEvent) {
    }
}
