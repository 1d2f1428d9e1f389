package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galnonia.englishstories.activities.QuotePreviewActivity;

/**
 * {@code MediaScanListener} implements {@link MediaScannerConnection.OnScanCompletedListener}
 * and opens the scanned file from {@link QuotePreviewActivity} once the media scan completes.
 */

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final QuotePreviewActivity activity;

    /**
     * The activity reference is held so the view intent can be launched from it after the scan
     * finishes.
     */
    public MediaScanListener(QuotePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The scanner's content URI is used rather than the file path, so a viewer app can open
        // the file it has just indexed; a failed scan gives no URI and opens nothing.
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
