// Stand-in for firebase-messaging's GmsRpc result-mapping Continuation (not served here; the code
// names it app.messaging.ResultMapper): compile-level, passes the result through.
package app.messaging;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResultMapper implements Continuation<Object, Object> {

    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object then(Task<Object> task) throws Exception {
        return task.getResult();
    }
}
