/*
 * Handles taps inside the article credit dialog. Mode 0 closes the dialog, and any other mode
 * opens the selected article's source in ArticleSourceActivity. Both paths give a short vibration
 * and log an analytics event under DETAIL_ARTICLE. The article is read from the static
 * MainActivity.selectedArticle, so that must be set before a tap arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ads.AppUtils;
import app.codec.DispatchTask;
import com.galnonia.englishstories.activities.ArticleSourceActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class ArticleCreditDialogClickListener implements View.OnClickListener{
    public final int mode;
    public final DetailArticleActivity activity;
    public final Dialog dialog;
    public ArticleCreditDialogClickListener(DetailArticleActivity activity, Dialog dialog, int mode){
        this.mode =mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only 0 closes the dialog; every other mode value takes the open-source path, including
        // the 1 that DetailArticleClickListener attaches to the source text.
        switch (mode){
            case 0:
                AppUtils.vibrateShort(activity.activity);
                dialog.dismiss();
                AppUtils.logAnalyticsEvent(activity.analytics,activity.simpleName,"DETAIL_ARTICLE","CREDIT_DIALOG_CLOSE");
                break;
            default:
                AppUtils.vibrateShort(activity.activity);
                Intent intent = new Intent(activity.activity, ArticleSourceActivity.class);
                intent.putExtra("SOURCE_URL", MainActivity.selectedArticle.getSrc());
                intent.putExtra("SOURCE_TITLE", MainActivity.selectedArticle.getTitle());
                intent.putExtra("SHOW_SOURCE", true);
                activity.startActivity(intent);
                Handler handler = new Handler();
                // The dialog is not dismissed here; a DispatchTask with code 4 and this listener
                // is posted to the current thread's looper and runs one second after the new
                // screen is started.
                handler.postDelayed(new DispatchTask(4,this), 1000);
                AppUtils.logAnalyticsEvent(activity.analytics,activity.simpleName,"DETAIL_ARTICLE","CREDIT_OPEN_SOURCE");
                break;
        }
    }
}
