// Stand-in for com.google.firebase.database.core.Repo as merged setup code sees it (Firebase Realtime Database is not served here; the
// code names it database.DatabaseRepo): compile-level, the fields repo setup assigns. The working
// repo is app.dbrepo.DatabaseRepo.
package database;

public class DatabaseRepo {
    public Object repoInfo;
    public Object context;
    public Object connection;
    public Object infoData;
    public Object onDisconnect;
    public Object transactionQueueTree;
    public Object infoSyncTree;
    public Object serverSyncTree;
    public Object serverClock;
    public Object logger;

    public void updateInfo(snapshot.ChildName key, Object value) {
    }
}
