/*
 * Runs deferred work for the article detail screen, chosen by mode. Mode 0 makes the source link
 * visible, builds a shuffled related-stories list from the static MainActivity lists, and then
 * hides the error view and the loading dialog. Mode 1 shows the speech info snackbar and starts
 * reading the article. Any other mode asks AdsManager to load an adaptive banner into the
 * activity's ad container, wrapping this task in DataRepository code 5.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ArticleListAdapter;
import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ui.dispatch.DataRepository;
import com.google.android.material.snackbar.Snackbar;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.StoryItem;

import java.util.ArrayList;
import java.util.Collections;

public final class DetailArticleTask implements Runnable {
    public final int mode;
    public final DetailArticleActivity activity;

    public DetailArticleTask(DetailArticleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The source link is shown only for a non-null, non-empty source.
                if (MainActivity.selectedArticle.getSrc() != null && !MainActivity.selectedArticle.getSrc().isEmpty()) {
                    activity.sourceLink.setVisibility(View.VISIBLE);
                }
                // Related stories: taken from the main list, topped up from the extra list, without the open story
                try {
                    // With both lists null or empty there is nothing to relate, so the section is
                    // hidden.
                    if ((MainActivity.storyList == null || MainActivity.storyList.size() <= 0)
                            && (MainActivity.articles == null || MainActivity.articles.size() <= 0)) {
                        activity.relatedLayout.setVisibility(View.GONE);
                    } else {
                        activity.articles = new ArrayList<>();
                        ArrayList<StoryItem> candidates = new ArrayList<>();
                        if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                            candidates.addAll(MainActivity.storyList);
                        }
                        // The extra list is appended only when the main list gives fewer than 10
                        // candidates; for example 4 stories plus 20 articles give 24 candidates,
                        // but 12 stories give just those 12.
                        if (candidates.size() < 10) {
                            if (MainActivity.articles != null && MainActivity.articles.size() > 0) {
                                candidates.addAll(MainActivity.articles);
                            }
                        }
                        for (int i = 0; i < candidates.size(); i++) {
                            StoryItem item = candidates.get(i);
                            // The open story is excluded by id, so it never appears among its own
                            // related items.
                            if (item.getId() != MainActivity.selectedArticle.getId()) {
                                activity.articles.add(item);
                            }
                            // Collection stops at maxStories * 3 items; for example a batch
                            // size of 5 keeps at most 15 related stories.
                            if (activity.articles.size() >= AdsManager.articlesLoadLimit * 3) {
                                break;
                            }
                        }
                        if (activity.articles != null && activity.articles.size() > 0) {
                            // Shuffling makes the related order differ on each visit.
                            Collections.shuffle(activity.articles);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        activity.relatedList.setLayoutManager(layoutManager);
                        // The adapter is kept as activity.listAdapter, and item clicks are routed
                        // back to the activity.
                        ArticleListAdapter adapter = activity.listAdapter = new ArticleListAdapter(activity, activity.articles, true);
                        activity.relatedList.setAdapter(adapter);
                        activity.listAdapter.itemClickListener = activity;
                        // The section is shown only when at least one related story remains;
                        // otherwise its visibility is left as it was.
                        if (activity.articles != null && activity.articles.size() > 0) {
                            activity.relatedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    activity.relatedLayout.setVisibility(View.GONE);
                    AppUtils.logException(e);
                }
                // Reached after both the success and the failure path, so the loading dialog is
                // always dismissed once mode 0 runs.
                activity.errorLayout.setVisibility(View.GONE);
                AppUtils.dismissSafely(activity.loadingDialog);
                break;
            case 1:
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, activity.rootLayout, activity.adContainer, activity.getString(R.string.msg_speech_info));
                activity.speakArticle();
                break;
            default:
                AdsManager.loadAdaptiveBanner(activity.activity,activity.adContainer,activity.adView,new DataRepository(5,this));
                break;
        }
    }
}
