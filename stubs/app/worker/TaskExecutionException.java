// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (play-services-tasks is not
// served here), under the name the merged task code in app.worker uses.
package app.worker;

public class TaskExecutionException extends com.google.android.gms.tasks.RuntimeExecutionException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
