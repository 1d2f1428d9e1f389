/*
 * Handles taps on article cards and a boolean ad result for the main screen. A tap counts an ad
 * impression, finds the tapped article in the static MainActivity.articles list, stores it in
 * MainActivity.selectedArticle and opens DetailArticleActivity. The boolean callback may switch on
 * the exit promo.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.adapters.ItemClickListener;
import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.BooleanCallback;

import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Article;

public final class ArticleClickListener implements ItemClickListener, BooleanCallback {

    public final MainActivity activity;

    public ArticleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v, Object object) {
        AdsManager.incrementImpressions();
        Article article = (Article) object;
        // The intent below carries no extras, so the chosen article reaches the detail screen only
        // through the static selectedArticle field, which is set before startActivity.
        int pos = AppUtils.indexOfId(article.getId(), MainActivity.articles);
        if (MainActivity.articles != null && MainActivity.articles.size() > 0 && MainActivity.articles.get(pos) != null) {
            MainActivity.selectedArticle = (Article) MainActivity.articles.get(pos);
            if (MainActivity.selectedArticle != null) {
                AppUtils.vibrateShort(activity);
                activity.startActivity(new Intent(activity, DetailArticleActivity.class));
                if (MainActivity.articles.get(pos) != null) {
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DASHBOARD", "Article ID: " + ((Article) MainActivity.articles.get(pos)).id);
                }
            }
        }
    }

    @Override
    public void onResult(boolean flag) {
        // A false result while an ad dialog is showing switches on the exit promo and preloads its
        // banner; a true result does nothing.
        if (!flag) {
            if (AdsManager.dialogShown) {
                AdsManager.showPromoOnExit = true;
                MainActivity.preloadExitBanner(activity);
            }
        }
    }
}
