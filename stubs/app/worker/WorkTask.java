// Stand-in for the Google Play services Task implementation (play-services-tasks is not served
// here), under the name the merged task code in app.worker uses: the listener methods with an
// executor under their shortened names. Only merged library code uses it.
package app.worker;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class WorkTask<T> extends Task<T> {
    public Task<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public Task<T> addFailureListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    public Task<T> addCancelListener(Executor executor, OnCanceledListener listener) {
        return addOnCanceledListener(executor, listener);
    }
}
