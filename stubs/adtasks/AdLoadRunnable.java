// Stand-in for the Google Mobile Ads background load runnable (play-services-ads is not served
// here), under the name MainActivity and MixedAdAdapter use; it runs the same job as app.worker.SequentialExecutorWorker of that
// kind (kind 3: AdLoader.loadAd on the ads executor; unused while the background-load flag is off).
package adtasks;

import app.worker.SequentialExecutorWorker;

public final class AdLoadRunnable implements Runnable {
    private final SequentialExecutorWorker worker;

    public AdLoadRunnable(int kind, Object task, Object payload, boolean z) {
        this.worker = new SequentialExecutorWorker(kind, task, payload, z);
    }

    @Override
    public void run() {
        worker.run();
    }
}
