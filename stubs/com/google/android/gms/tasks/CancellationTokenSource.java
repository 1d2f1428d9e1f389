// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

/** Creates a CancellationToken and cancels it on cancel(). */
public class CancellationTokenSource {
    private final TaskImpl<Void> canceled = new TaskImpl<>();

    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return canceled.isComplete();
        }

        @Override
        public CancellationToken onCanceledRequested(final OnTokenCanceledListener listener) {
            canceled.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    listener.onCanceled();
                }
            });
            return this;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        canceled.trySetResult(null);
    }
}
