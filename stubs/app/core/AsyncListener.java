// Stand-in for com.google.firebase.firestore.core.AsyncEventListener (Cloud Firestore is not served
// here): hands each event to the user's listener on its executor until muted.
package app.core;

import java.util.concurrent.Executor;

import snapshots.SnapshotException;
import snapshots.SnapshotListener;

public final class AsyncListener {
    public final Executor executor;
    public final SnapshotListener delegate;
    public volatile boolean muted;

    public AsyncListener(Executor executor, SnapshotListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    public void onEvent(final Object value, final SnapshotException error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!muted) {
                    delegate.onEvent(value, error);
                }
            }
        });
    }
}
