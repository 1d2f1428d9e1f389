/*
 * Handles clicks on two controls of the article list screen, chosen by kind: kind 0 goes back, and
 * any other kind retries loading. Both paths give a short vibration first. The retry path checks
 * the network before anything else, so with no connection it only shows a snackbar and loads
 * nothing. With a connection it slides the no-internet notice away and then calls loadArticles.
 */
package app.listeners;

import android.view.View;

import app.ads.AppUtils;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.ArticlesListActivity;

public final class ArticlesClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticlesListActivity activity;

    public ArticlesClickListener(ArticlesListActivity articlesListActivity, int kind) {
        this.kind = kind;
        this.activity = articlesListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ArticlesListActivity articlesListActivity = this.activity;
                AppUtils.vibrateShort(articlesListActivity.activity);
                articlesListActivity.onBackPressed();
                return;
            default:
                ArticlesListActivity articlesListActivity2 = this.activity;
                AppUtils.vibrateShort(articlesListActivity2.activity);
                if (!AppUtils.isNetworkAvailable(articlesListActivity2.activity)) {
                    AppUtils.showSnackbar(-1, articlesListActivity2.rootLayout, articlesListActivity2.noInternetLayout, articlesListActivity2.getString(R.string.connect_to_internet_message));
                    return;
                }
                View noticeView = articlesListActivity2.noInternetLayout;
                // The notice is animated away only while it is shown.
                if (noticeView != null && noticeView.getVisibility() == View.VISIBLE) {
                    // Visibility, alpha and translation are reset before animating so the slide
                    // always starts from the notice's resting place. It then moves down by its own
                    // height over 200 ms while alpha goes to 0.
                    noticeView.setVisibility(View.VISIBLE);
                    noticeView.setAlpha(1.0f);
                    noticeView.setTranslationY(0.0f);
                    noticeView.animate().setDuration(200L).translationY(noticeView.getHeight()).setListener(new app.view.HideOnAnimationEndListener(5, noticeView)).alpha(0.0f).start();
                }
                // loadArticles is called right away, not after the animation ends.
                articlesListActivity2.loadArticles();
                return;
        }
    }
}
