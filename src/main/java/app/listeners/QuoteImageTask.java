/*
 * Runs deferred work for the quote image screen by mode. Mode 0 closes the progress dialog, and
 * mode 1 may show a one-time swipe hint. Any other mode asks AdsManager to load an adaptive
 * banner, wrapping this task in DelayedAction2 code 4.
 */
package app.listeners;

import app.core2.DelayedAction2;
import app.ads.AdsManager;
import app.ads.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class QuoteImageTask implements Runnable {
    public final int mode;
    public final DetailQuoteImageActivity activity;

    public QuoteImageTask(DetailQuoteImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (mode){
            case 0:
                activity.progressDialog.dismiss();
                break;
            case 1:
                // The hint needs all of these: no forced notification ad, no hint yet on this
                // screen, the swipe toast not yet recorded, more than one quote to swipe to, and
                // more than one app launch.
                if(!AdsManager.notificationForceAdEnabled && !activity.isImageShown && !activity.swipeToastShown && MainActivity.imageQuotes!=null && MainActivity.imageQuotes.size()>1 &&  MainActivity.appLaunchCount>1){
                    String msg = activity.getString(R.string.msg_swipe_quotes);
                    AppUtils.showSnackbar(Snackbar.LENGTH_SHORT,activity.rootLayout,activity.snackbarContainer,msg);
                    // Only isImageShown is set here, which stops a repeat on this screen;
                    // swipeToastShown is left unchanged.
                    activity.isImageShown = true;
                }
                break;
            default:
                AdsManager.loadAdaptiveBanner(activity.mActivity,activity.adViewContainer,activity.adManager,new DelayedAction2(4,this));
                break;
        }
    }
}
