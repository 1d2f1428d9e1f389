// Stand-in for com.google.firebase.database.core.SyncTree (Firebase Realtime Database is not served here; the code names it
// core.SyncTree): compile-level.
package core;

public final class SyncTree {

    /** Stand-in for the persistence manager: runs the given write step now. */
    public static final class Persistence {
        public void runInTransaction(Runnable step) {
            step.run();
        }
    }

    public final Persistence persistence = new Persistence();

    public SyncTree(DatabaseContext context, Object persistenceManager, Object listenProvider) {
    }
}
