// Stand-in for the Play In-App Review flow result receiver (Play Core is not served here), under the
// name DispatchWrapper uses: completes the launch task when the review dialog activity reports back.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultReceiverImpl extends ResultReceiver {
    private final TaskCompletionSource source;

    public ResultReceiverImpl(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
