package app.ads;

import android.graphics.Bitmap;

/**
 * Receives an image downloaded from storage; the bitmap is null when the download or the decoding
 * failed.
 */
public interface BitmapCallback {
    /**
     * Implementations must expect a null bitmap.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
