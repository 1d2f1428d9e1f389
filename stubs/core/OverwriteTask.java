// Stand-in for SyncTree's persist-overwrite step (Firebase Realtime Database is not served here; the code names it core.OverwriteTask):
// compile-level, does nothing.
package core;

public final class OverwriteTask implements Runnable {

    public OverwriteTask(SyncTree tree, NodePath path, snapshot.ValueNode visible, long writeId, snapshot.ValueNode resolved) {
    }

    @Override
    public void run() {
    }
}
