package app.ads;

import java.util.Objects;

public final class ConfigParser implements tasks.CompletionListener {
    @Override // tasks.CompletionListener
    public final void onComplete(tasks.TaskResult task) {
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
