package app.ads;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Downloads the "more apps" JSON array from Firebase Storage and hands its bytes to the callback.
 * A failed download is only logged; the dashboard then shows no list.
 */
public final class StorageRunnable implements Runnable {
    // Path of the list in the default bucket.
    public static final String MORE_APPS_PATH = "more_apps/more_apps.json";
    // The list is small; a larger file is reported as a failure.
    public static final long MAX_BYTES = 1024L * 1024L;

    public final OnSuccessListener callback;

    public StorageRunnable(OnSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // getBytes fails when the file exceeds MAX_BYTES. The callback receives the raw byte
            // array.
            StorageHolder.storage.getReference().child(MORE_APPS_PATH).getBytes(MAX_BYTES)
                    .addOnSuccessListener(this.callback)
                    .addOnFailureListener(e -> AppUtils.logException(e));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
