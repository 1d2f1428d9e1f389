/*
 * Media scan completion listener that ignores both the scanned file's path and its content URI.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
