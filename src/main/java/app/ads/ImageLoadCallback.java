package app.ads;

import android.graphics.Bitmap;

/**
 * Receives a notification image together with the base URL it was served from; the bitmap is null
 * when every attempt failed.
 */
public interface ImageLoadCallback {
    /**
     * Implementations must expect a null bitmap.
     */
    void onImageLoaded(Bitmap bitmap, String url);
}
