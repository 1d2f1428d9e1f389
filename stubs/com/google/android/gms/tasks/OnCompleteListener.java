// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
