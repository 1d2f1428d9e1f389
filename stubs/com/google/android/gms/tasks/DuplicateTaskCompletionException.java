// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

/** Thrown when a TaskCompletionSource is completed twice with setResult/setException. */
public class DuplicateTaskCompletionException extends IllegalStateException {
    public DuplicateTaskCompletionException(String message) {
        super(message);
    }
}
