// Stand-in for SyncTree's persist-merge step (Firebase Realtime Database is not served here; the code names it core.MergeTask):
// compile-level, does nothing.
package core;

public final class MergeTask implements Runnable {

    public MergeTask(SyncTree tree, NodePath path, MergeSet merge, long writeId, MergeSet resolved) {
    }

    @Override
    public void run() {
    }
}
