// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks is not served
// here), under the name ListenerAdapter uses; source.complete() (used by a merged branch) completes
// it with no result.
package app.worker;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
    public final TaskSource source = this;

    public void complete() {
        trySetResult(null);
    }
}
