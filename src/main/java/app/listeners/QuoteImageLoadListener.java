package app.listeners;

import android.graphics.drawable.Drawable;

import app.ads.AppUtils;
import app.load.LoadError;
import app.request.ImageRequestListener;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;

/**
 * Listener for reloading a quote image; both outcomes dismiss the progress dialog and log one
 * analytics event.
 */
public final class QuoteImageLoadListener implements ImageRequestListener {
    public final DetailQuoteImageActivity activity;
    public QuoteImageLoadListener(DetailQuoteImageActivity s){
        this.activity =s;
    }
    @Override
    public void onResourceReady(Object ob) {
        Drawable dr = (Drawable)ob;
        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.logAnalyticsEvent(activity.analytics,activity.screenName,"DETAIL_IMAGE_QUOTE","RELOAD_SUCCESS");
    }

    @Override
    public void onLoadFailed(LoadError e) {
        AppUtils.dismissSafely(activity.progressDialog);
        // A failed reload also advances the shared counter in AppUtils.
        AppUtils.advanceCounter();
        AppUtils.logAnalyticsEvent(activity.analytics,activity.screenName,"DETAIL_IMAGE_QUOTE","RELOAD_FAILED");

    }
}
