package utils;

import com.bumptech.glide.Glide;

import app.ads.AppUtils;

/**
 * Clears Glide's disk cache, which must not happen on the main thread.
 */
public final class GlideCacheClearThread extends Thread {
    /**
     * Must be set before start(). A null value ends in an exception that is only logged.
     */
    public Glide glide;

    @Override
    public final void run() {
        try {
            this.glide.clearDiskCache();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
