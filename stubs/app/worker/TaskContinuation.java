// Stand-in for com.google.android.gms.tasks.SuccessContinuation (play-services-tasks is not served
// here), under the name the merged task code in app.worker uses.
package app.worker;

public interface TaskContinuation<T, R> {
    WorkTask<R> then(T result) throws Exception;
}
