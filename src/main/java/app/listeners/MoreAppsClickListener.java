/*
 * Handles taps on a promoted-app tile by mode. Mode 0 runs on the article detail screen: it
 * vibrates, animates the view, opens the Play Store for the target and logs the tag as the tapped
 * item. Any other mode runs on the main screen: it opens the store, shows a suggestion snackbar,
 * logs NEW_APP_INSTALL and posts a DispatchTask with code 7 after 500 ms. The host is cast to the
 * matching activity type, so a mismatch throws ClassCastException.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import app.ads.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.codec.DispatchTask;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class MoreAppsClickListener implements View.OnClickListener{

    public final int mode;
    public final AppCompatActivity host;
    public final String target;
    public final Object label;

    public MoreAppsClickListener(AppCompatActivity ah, String url, Object tag, int mode){
        this.mode =mode;
        this.host =ah;
        this.target = url;
        this.label = tag;
    }

    @Override
   public void onClick(View v) {
        switch (mode){
            case 0:
                DetailArticleActivity detailArticleActivity = (DetailArticleActivity)host;
                AppUtils.vibrateShort(detailArticleActivity.activity);
                AppUtils.animateView(detailArticleActivity.activity, v);
                AppUtils.openPlayStore(detailArticleActivity.activity,target);
                // The label is cast to String, so a non-string tag throws ClassCastException; a
                // null label appears as "null" in the event.
                AppUtils.logAnalyticsEvent(detailArticleActivity.analytics, detailArticleActivity.simpleName,"MORE_APPS_TILE_BANNER", "DETAIL_TAP - " + (String)label);
                break;
            default:
                MainActivity context = (MainActivity)host;
                AppUtils.vibrateShort(context);
                AppUtils.openPlayStore(context,target);
                // A duration of -1 equals Snackbar.LENGTH_SHORT.
                AppUtils.showSnackbar(-1,context.rootLayout,context.adContainer,context.getResources().getString(R.string.suggest_app_msg));
                AppUtils.logAnalyticsEvent(context.analytics,context.screenName,"NEW_APP","NEW_APP_INSTALL");
                Handler handler = new Handler();
                handler.postDelayed(new DispatchTask(7,this), 500);
                break;
        }
    }
}
