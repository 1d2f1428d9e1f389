/*
 * Callback contract reporting either cancellation or a Task result.
 */
package app.worker;

/**
 * Callers receive exactly one of these two notifications per operation.
 */
public interface ResultCallback {

    public void onCancel();

    public void onResult(com.google.android.gms.tasks.Task task);
    
}
