// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

/** Tells a task's producer that the consumer no longer wants the result. */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
