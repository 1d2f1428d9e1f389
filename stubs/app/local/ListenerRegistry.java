// Stand-in for com.google.firebase.storage.TaskListenerImpl (Cloud Storage for Firebase is not
// served here; the code names it app.local.ListenerRegistry): compile-level, the fields merged
// listener-removal code touches.
package app.local;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerRegistry {
    public Object owner;
    public Object executors = new HashMap<>();
    public Object queue = new ConcurrentLinkedQueue<>();
}
