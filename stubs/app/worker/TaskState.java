// Stand-in for the Google Play services Task implementation's completion side (play-services-tasks
// is not served here), under the name the merged Tasks.call runnable in app.worker uses.
package app.worker;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskState extends TaskCompletionSource<Object> {
}
