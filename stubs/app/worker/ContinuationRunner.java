// Stand-in for the Google Play services onSuccessTask runner (play-services-tasks is not served
// here), under the name the merged task code in app.worker uses: it holds the continuation and
// settles its own task from the task the continuation returned. Only merged library code uses it.
package app.worker;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public class ContinuationRunner implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object continuation;
    public final TaskCompletionSource<Object> source;

    public ContinuationRunner(Object continuation, TaskCompletionSource<Object> source) {
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        // Skips the continuation, unlike Play services, which applies it first.
        source.trySetResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        source.trySetException(e);
    }

    @Override
    public void onCanceled() {
        source.trySetException(new CancellationException());
    }
}
