// Stand-in for the runnable of com.google.firebase.database.core.Repo's one-off read (Firebase
// Realtime Database is not served here; the code names it app.tasks.IndexedTask and runs it on the
// repo's run loop): reads the value at the reference and completes the source with a DataResult.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.clouddb.DbReference;
import app.dbrepo.DatabaseRepo;
import nodes.IndexedNode;
import nodes.Node;
import realtime.DataResult;

public final class IndexedTask implements Runnable {

    public final DatabaseRepo repo;
    public final DbReference ref;
    public final TaskCompletionSource source;

    public IndexedTask(DatabaseRepo repo, DbReference ref, TaskCompletionSource source, Object owner, int kind, boolean flag) {
        this.repo = repo;
        this.ref = ref;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Object value = DatabaseRepo.getValue(ref.path);
            source.setResult(new DataResult(ref, new IndexedNode(new Node(value))));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
