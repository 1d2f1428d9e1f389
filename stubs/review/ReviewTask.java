// Stand-in for the Play In-App Review request jobs (Play Core is not served here), under the name
// DispatchWrapper uses. Kind 1 runs the request job given to it (the real one first binds the
// service); kind 0 is the request itself: it completes the task with a no-op review info, as the
// review service does when no review dialog is to be shown.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewTask implements Runnable {
    private final Object owner;
    private final TaskCompletionSource source;
    private final Object next;
    private final int kind;

    public ReviewTask(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Runnable) next).run();
                return;
            default:
                source.trySetResult(new LaunchParams(null, true));
        }
    }
}
