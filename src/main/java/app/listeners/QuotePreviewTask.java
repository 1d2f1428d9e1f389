/*
 * Runnable that finishes saving a quote image in two timed steps. Type 0 schedules a type 1
 * instance one second later; that later step reports success, shows the preview button and title
 * again, dismisses the progress dialog and asks the media scanner to index the saved file. When
 * the activity asks for a rating, it then schedules the review prompt one further second later.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.view.View;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

import app.ads.AppUtils;
import app.ads.ScanCompletedListener;

public final class QuotePreviewTask implements Runnable {
    public final QuotePreviewActivity activity;
    public final int type;

    public QuotePreviewTask(QuotePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        QuotePreviewActivity ref = this.activity;
        switch (this.type) {
            case 0:
                // The result is unused; the call only throws NullPointerException if the activity
                // reference is null.
                ref.getClass();
                // new Handler() binds to the looper of the current thread, here the main thread
                // where type 0 is posted.
                Handler mainHandler = new Handler();
                QuotePreviewTask mainTask = new QuotePreviewTask(ref, 1);
                mainHandler.postDelayed(mainTask, 1000L);
                break;
            default:
                AppUtils.showSnackbar(-1, ref.rootLayout, ref.imageView, ref.getString(R.string.share_image_success));
                ref.previewButton.setVisibility(View.VISIBLE);
                ref.titleView.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(ref.progressDialog);

                // The scanner takes an array of paths; only the saved image file is passed, with
                // null MIME types.
                String[] toBeUpdatedGallery = new String[]{ref.imageFile.getAbsolutePath()};


                try {
                    MediaScannerConnection.scanFile(ref.activity, toBeUpdatedGallery, null, new ScanCompletedListener());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                if (ref.shouldShowRating) {
                    Handler handler = new Handler();
                    // QuotePreviewUpdater type 1 is the branch that launches the in-app review
                    // flow.
                    QuotePreviewUpdater reviewTask = new QuotePreviewUpdater(ref, 1);
                    handler.postDelayed(reviewTask, 1000L);
                }
        }
    }
}
