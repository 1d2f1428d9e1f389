/*
 * Work callback that starts the finished work item it is handed.
 */
package app.ads;

import app.worker.WorkCallback;
import app.worker.WorkItem;

public final class CompletionListener implements WorkCallback {
    @Override
    public final void onWorkDone(WorkItem item) {
        item.start();
    }
}
