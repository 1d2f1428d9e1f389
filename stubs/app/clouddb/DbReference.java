// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// served here; the code names it app.clouddb.DbReference): a path in the database stand-in.
// get() reads the value once on the database's run loop.
package app.clouddb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.dbcheck.PathValidator;
import app.dbcore.DbPath;
import app.dbrepo.DatabaseRepo;
import app.tasks.IndexedTask;
import realtime.DataResult;

public final class DbReference {

    public final DatabaseRepo repo;
    public final DbPath path;

    public DbReference(DatabaseRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }

    public DbReference child(String pathString) {
        if (path.isEmpty()) {
            PathValidator.validateRootKey(pathString);
        } else {
            PathValidator.validateKey(pathString);
        }
        return new DbReference(repo, path.child(new DbPath(pathString)));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.getBack();
    }

    public Task<DataResult> get() {
        TaskCompletionSource<DataResult> source = new TaskCompletionSource<>();
        repo.runLoop.scheduler.executor.execute(new IndexedTask(repo, this, source, repo, 19, false));
        return source.getTask();
    }

    @Override
    public String toString() {
        return "https://sample-db.local" + path;
    }
}
