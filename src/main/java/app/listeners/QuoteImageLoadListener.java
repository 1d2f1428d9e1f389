/*
 * Glide request listener for reloading a quote image. Both outcomes dismiss the activity's
 * progress dialog and log RELOAD_SUCCESS or RELOAD_FAILED, and a failure also advances the
 * AppUtils counter. Both methods return false, so Glide still carries out its normal handling for
 * the target.
 */
package app.listeners;

import app.ads.AppUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;

public final class QuoteImageLoadListener implements RequestListener {
    public final DetailQuoteImageActivity activity;
    public QuoteImageLoadListener(DetailQuoteImageActivity activity){
        this.activity =activity;
    }
    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.logAnalyticsEvent(activity.analytics,activity.screenName,"DETAIL_IMAGE_QUOTE","RELOAD_SUCCESS");
        // Returning false lets Glide go on to deliver the resource to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        AppUtils.dismissSafely(activity.progressDialog);
        AppUtils.advanceCounter();
        AppUtils.logAnalyticsEvent(activity.analytics,activity.screenName,"DETAIL_IMAGE_QUOTE","RELOAD_FAILED");
        // Returning false leaves the failure to the target's own onLoadFailed.
        return false;
    }
}
