package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class ConfigParser implements OnCompleteListener {
    @Override // tasks.CompletionListener
    public final void onComplete(Task task) {
        task.isSuccessful();
        // On success the result is stored in AppUtils.manager. On failure it is dropped and
        // nothing is stored.
        if (task.isSuccessful()) {
            AppUtils.manager = (results.TaskValue) task.getResult();
            return;
        }
        Objects.toString(task.getException());
    }
}
