// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
