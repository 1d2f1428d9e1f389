package app.ads;

import app.dispatch.ResultCallback;

import android.content.Context;

/**
 * Receives the downloaded stories database zip and unzips it into databases/stories.db. The
 * callback gets a Long on the main thread: 1 when the database came from the content server, 0
 * when the download or the unzip failed.
 */
public final class DatabaseDownloadHandler implements ByteCallback {
    public final Context context;
    public final ResultCallback callback;

    public DatabaseDownloadHandler(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override // app.ads.ByteCallback
    public final void onBytes(byte[] result) {
        // Starts as failure. Only a true result from unzipDatabase turns it into 1.
        Long unzipped = 0L;
        try {
            // A null body (failed request) is reported as a failure without touching the old file.
            if (AdsManager.unzipDatabase(this.context, result)) {
                unzipped = 1L;
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as OutOfMemoryError, so the callback
            // still fires.
            AppUtils.logException(new Exception(e));
        }
        // Runs on every path, so each download reports exactly once.
        deliver(unzipped);
    }

    /**
     * A null result counts as a failure.
     */
    public final void deliver(Long result) {
        this.callback.postToHandler(result == null ? 0L : result);
    }
}
