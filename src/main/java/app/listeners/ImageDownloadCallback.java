/*
 * Receives the result of a Glide bitmap load for the quote detail screen. On success the bitmap is
 * stored in the static MainActivity.cachedBitmap, the progress dialog closes, and the preview
 * screen starts with an intent that carries only the FROM marker PICTURE_QUOTE. On failure the
 * dialog closes, an error snackbar appears, the event is logged and AppUtils.advanceCounter runs.
 * A cleared load also closes the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import app.ads.AppUtils;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

public final class ImageDownloadCallback extends CustomTarget {
    public final DetailQuoteImageActivity activity;

    public ImageDownloadCallback(DetailQuoteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        try {
            // The bitmap is stored before the preview activity is started, so the static field is
            // filled before that screen opens.
            MainActivity.cachedBitmap = bitmap;
            AppUtils.dismissSafely(activity.progressDialog);
            
            // The inner try means a failed startActivity is only logged, and DOWNLOAD_SUCCESS is
            // still recorded because the image itself did load.
            try {
                Intent intent = new Intent(activity, QuotePreviewActivity.class);
                intent.putExtra("FROM", "PICTURE_QUOTE");
                activity.startActivity(intent);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DETAIL_IMAGE_QUOTE", "DOWNLOAD_SUCCESS");
        } catch (Exception e) {
            AppUtils.dismissSafely(activity.progressDialog);
            AppUtils.logException(e);
        }
    }

    @Override
    public void onLoadFailed(Drawable error) {
        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.showSnackbar(-1, activity.rootLayout, activity.snackbarContainer, activity.getString(R.string.toast_unknown_error));
        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DETAIL_IMAGE_QUOTE", "DOWNLOAD_FAILED");
        AppUtils.advanceCounter();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide calls this when the request is cleared or cancelled, so the progress dialog is
        // closed on this path too.
        AppUtils.dismissSafely(activity.progressDialog);
    }
}
