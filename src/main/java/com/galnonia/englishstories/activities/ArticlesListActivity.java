/*
 * Lists stories from Firestore in a RecyclerView, with one filter chip per entry of
 * MainActivity.keywordArray and a load-more button. onCreate sets up ads, shared state and views,
 * then loadArticles either runs fetchOnline or shows the offline panel. onFetchResult handles a
 * first-page Task by replacing MainActivity.storyList and building a new MixedAdAdapter through
 * showArticles. onLoadMoreResult appends only unseen articles and sets reachedMax when a page
 * comes back empty. The article list and the last fetched document live in static fields of
 * MainActivity, so that class shares this state.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction;

import callbacks.CheckedStateListener;

import app.listeners.ArticlesClickListener;
import app.listeners.ArticleCallbackListener;
import app.listeners.ArticlesListTask;
import app.listeners.ArticlesScrollListener;

import app.adapters.MixedAdAdapter;

import app.ads.AppUtils;
import app.ads.AdsManager;
import app.ads.MultiHolder;

import com.google.android.gms.tasks.Task;

import firestore.FieldPath;
import firestore.FirestoreDocumentRef;
import firestore.FirestoreQuery;
import firestore.FirestoreWhereFilter;
import store.SnapshotIterator;
import store.SnapshotList;

import querycore.FilterOperator;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Article;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.ads.AdView;

import com.google.android.material.chip.ChipDrawable;

public class ArticlesListActivity extends AppCompatActivity {

    /**
     * Rebuilt on each showArticles call, after the old instance's ads are destroyed.
     */
    public MixedAdAdapter adapter = null;
    public RecyclerView recyclerView = null;
    /**
     * Current keyword filter; the empty initial value makes the first fetchOnline take the
     * whereEqualTo branch instead of the tags query.
     */
    public String tag = "";
    public Dialog loadingDialog = null;
    public MultiHolder preferences = null;
    public LinearLayout noInternetLayout = null;
    public LinearLayout rootLayout = null;
    public MaterialButton loadMoreButton = null;
    public ProgressBar progressBar = null;
    public ChipGroup chipGroup = null;
    public ArticlesListActivity activity = null;
    public FirebaseAnalytics analytics;
    public final String logTag = getClass().getSimpleName();
    /**
     * Read once in onCreate from the KEY_FULL_SCREEN_ARTICLE_TOAST preference, false when unset.
     */
    public boolean showFullScreenToast = false;
    /**
     * Created only when AdsManager.bannerEnabled is true, which is why onPause, onResume and
     * onDestroy null-check it.
     */
    public AdView adLoader;
    public FrameLayout adContainer;
    /**
     * Set to true by onLoadMoreResult on an empty page, and back to false by onFetchResult when a
     * non-empty first page arrives.
     */
    public boolean reachedMax = false;
    public static final int INITIAL_FLAG = 0;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_list);
        try {
            activity = ArticlesListActivity.this;
            if (rootLayout == null) {
                rootLayout = findViewById(R.id.rootLayout);
            }
            loadingDialog = AppUtils.createLoadingDialog(this);
            analytics = FirebaseAnalytics.getInstance(activity);
            // The ad setup has its own try, so an ad failure does not stop the rest of onCreate.
            try {
                adContainer = findViewById(R.id.adContainer);
                if (AdsManager.bannerEnabled) {
                    adLoader = new AdView(activity);
                    // With the banner flag on, the work is posted to adContainer's message queue
                    // to run later rather than inside onCreate; otherwise loadAd runs at once.
                    adContainer.post(new ArticlesListTask(this, 0));
                } else {
                    loadAd(adContainer);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            firestore = FirebaseFirestore.getInstance();
            preferences = MultiHolder.getInstance(getApplicationContext());
            showFullScreenToast = ((SharedPreferences) preferences.primary).getBoolean("KEY_FULL_SCREEN_ARTICLE_TOAST", false);
            // Ensures the shared list is non-null before any fetch or adapter touches it.
            if (MainActivity.storyList == null)
                MainActivity.storyList = new ArrayList<>();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // A second try block, so a failure in the first one still lets the toolbar and list be
        // built.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.ALL_ARTICLES_LABEL));
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new ArticlesClickListener(this, 0));
            progressBar = findViewById(R.id.progressBar);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(new ArticlesScrollListener(0, this));
            chipGroup = findViewById(R.id.chipGroup);
            // Chips come from a static array on MainActivity; a null array leaves the group empty.
            String[] tags = MainActivity.keywordArray;
            if (tags != null) {
                for (String item : tags)
                    addChip(item.trim());
            }
            // Attached after the chips are added, so the first chip's setChecked in addChip
            // happens while no listener is set.
            chipGroup.setOnCheckedStateChangeListener(new CheckedStateListener(1, this));
            // A failure here dismisses the dialog but does not stop loadArticles below.
            try {
                noInternetLayout = findViewById(R.id.noInternetLayout);
                loadMoreButton = findViewById(R.id.loadMore);
                loadMoreButton.setOnClickListener(new ArticlesClickListener(this, 1));
            } catch (final Exception e) {
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logException(e);
            }
            loadArticles();
            AdsManager.showInterstitialOrFinish(activity, false);
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            // Any other setup failure dismisses the dialog and shows the generic error snackbar.
            AppUtils.showSnackbar(-1, rootLayout, recyclerView, getString(R.string.OTHER_ERROR_MSG));
            AppUtils.logException(e);
        }
    }

    /**
     * Back press never calls super. It finishes directly, or with AdMob enabled it counts an
     * impression and calls showInterstitialOrFinish with true. Any exception still ends in finish.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (!AdsManager.admobEnabled) {
                finish();
            } else {
                AdsManager.incrementImpressions();
                AdsManager.showInterstitialOrFinish(activity, true);
            }
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    /**
     * Chooses between fetching and the offline panel from one network check per call; the offline
     * path dismisses the loading dialog itself because no query is started.
     */
    public final void loadArticles() {
        try {
            boolean isOnline = AppUtils.isNetworkAvailable(activity);
            if (isOnline)
                fetchOnline();
            else {
                AppUtils.dismissSafely(loadingDialog);
                showNoInternet();
            }
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Builds one checkable chip styled by CustomStyleActionChip, with a 200-pixel minimum width
     * and centered 14sp text. The chip whose text equals the trimmed first keyword starts checked.
     */
    public final void addChip(String keyword) {
        try {
            Chip chip = new Chip(this, null);
            chip.setChipDrawable(ChipDrawable.createFromAttributes(activity, null, 0, R.style.CustomStyleActionChip));
            chip.setText(keyword);
            chip.setCheckable(true);
            chip.setMinimumWidth(200);
            chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            chipGroup.addView(chip);
            // Indexes keywordArray[0], so this assumes MainActivity.keywordArray is non-empty; an
            // empty array throws, which is caught and logged.
            if (keyword.equals(MainActivity.keywordArray[0].trim()))
                chip.setChecked(true);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds one of two first-page queries on AdsManager.articlesPath, depending on tag. An empty
     * tag uses an equality filter; any other tag matches documents whose "tags" array contains
     * that keyword. Both apply defaultOrder before the limit.
     */
    public final void fetchOnline() {
        try {
            // Both queries are capped at AdsManager.articlesLoadLimit documents, and the callback id (2
            // or 3) tells ArticleCallbackListener which query finished.
            FirestoreQuery reference = firestore.collection(AdsManager.articlesPath);
            if (tag != null && tag.isEmpty()) {
                reference.whereEqualTo("Quotes", "type").defaultOrder()
                        .limit(AdsManager.articlesLoadLimit).get()
                        .addOnCompleteListener(
                                new ArticleCallbackListener(this, 2)
                        );
            } else {
                // Wraps the single tag in a list; for example "love" becomes ["love"].
                List list = Arrays.asList(new String[]{tag});
                reference.where(
                                new FirestoreWhereFilter(
                                        FieldPath.of("tags"), FilterOperator.ARRAY_CONTAINS_ANY, list)
                        )
                        .defaultOrder()
                        .limit(AdsManager.articlesLoadLimit).get()
                        .addOnCompleteListener(
                                new ArticleCallbackListener(this, 3));
            }
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            progressBar.setVisibility(View.GONE);
            AppUtils.logException(e);
        }
        // Logged outside the try, so the FETCH_ONLINE event is recorded even when building the
        // query throws.
        AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_ONLINE");
    }

    /**
     * Handles a first-page result in three cases. A successful non-empty page replaces the shared
     * list and shows it. A successful empty page or a failed task keeps any existing articles,
     * reshuffles them and posts an ArticlesListTask, or shows the empty state when there are none.
     * The progress bar is hidden after the try in every case.
     */
    public final void onFetchResult(Task task) {
        try {
            if (task.isSuccessful()) {
                // Emptiness is checked on the snapshot's document set before any document is read.
                if (!((SnapshotList) task.getResult()).viewSnapshot.documentSet.entries.isEmpty()) {
                    // A new list replaces the shared one instead of being merged into it; for
                    // example, ten old articles are dropped when five new ones arrive.
                    MainActivity.storyList = new ArrayList<>();
                    // Reset because a fresh first page means further pages may exist again.
                    reachedMax = false;
                    SnapshotList snapshots = (SnapshotList) task.getResult();
                    // The last document is stored in MainActivity.documentRef, for example the
                    // tenth of ten results.
                    MainActivity.documentRef = (FirestoreDocumentRef) snapshots.documents().get(snapshots.size() - 1);
                    Iterator iterator = ((SnapshotList) task.getResult()).iterator();
                    // The loop tests the wrapped inner iterator's hasNext but advances with the
                    // outer SnapshotIterator's next.
                    while (((Iterator) ((SnapshotIterator) iterator).inner).hasNext()) {
                        FirestoreDocumentRef document = (FirestoreDocumentRef) ((SnapshotIterator) iterator).next();
                        document.key.path.lastSegment();
                        Objects.toString(document.val());
                        // Each document becomes an Article and is appended in query order;
                        // showArticles shuffles the list afterwards.
                        Article article = (Article) document.toObject();
                        MainActivity.storyList.add(article);
                    }
                    showArticles();
                    AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_ONLINE_SUCCESS");
                } else {
                    // Empty page with articles already loaded: reshuffle them, redraw, and post
                    // ArticlesListTask 2 after 100 ms.
                    if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                        Collections.shuffle(MainActivity.storyList);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        new Handler().postDelayed(new ArticlesListTask(this, 2), 100);
                        AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_FAILED");
                    } else {
                        // Nothing to show at all, so the empty panel is displayed.
                        showEmptyState();
                    }
                    AppUtils.dismissSafely(loadingDialog);
                }
            } else {
                // Failed task: same fallback as an empty page, except that the delayed task with
                // id 3 is posted only when an adapter exists.
                if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                    Collections.shuffle(MainActivity.storyList);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(new ArticlesListTask(this, 3), 100);
                    }
                    AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_FAILED");
                } else {
                    showEmptyState();
                }
                AppUtils.dismissSafely(loadingDialog);
            }
        } catch (final Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
        // Outside the try, so it runs after both success and exception.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shuffles the shared list, replaces the adapter with a new MixedAdAdapter over
     * MainActivity.storyList and a DelayedAction click listener, then posts ArticlesListTask 1
     * after AppUtils.postDelayMillis.
     */
    public final void showArticles() {
        try {
            if (MainActivity.storyList != null && MainActivity.storyList.size() > 0) {
                Collections.shuffle(MainActivity.storyList);
            }
            if (adapter != null) {
                // Called before the adapter field is overwritten, while the old instance can still
                // be reached.
                adapter.destroyAds();
            }
            adapter = new MixedAdAdapter(activity, MainActivity.storyList);
            recyclerView.setAdapter(adapter);
            adapter.itemClickListener = new DelayedAction(2, this);
            new Handler().postDelayed(new ArticlesListTask(this, 1), AppUtils.postDelayMillis);
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the panel and moves its image 60 pixels up over one second after a 600 ms delay, then
     * logs NO_INTERNET.
     */
    public final void showNoInternet() {
        try {
            noInternetLayout.setVisibility(View.VISIBLE);
            AppCompatImageView imgNoInternet = findViewById(R.id.imgNoInternet);
            ObjectAnimator noWifiAnim = ObjectAnimator.ofFloat(imgNoInternet, "translationY", -60f);
            noWifiAnim.setDuration(1000);
            noWifiAnim.setStartDelay(600);
            noWifiAnim.start();
            AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "NO_INTERNET");
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Reuses the no-internet panel to mean no articles: swaps its image and text, hides load-more,
     * and runs the same 60-pixel, one-second animation.
     */
    public final void showEmptyState() {
        try {
            noInternetLayout.setVisibility(View.VISIBLE);
            MaterialTextView tvEmpty = findViewById(R.id.tvNoInternet);
            AppCompatImageView imgView = findViewById(R.id.imgNoInternet);
            imgView.setImageResource(R.drawable.ic_empty_24);
            tvEmpty.setText(R.string.ITEM_EMPTY);
            // loadMoreButton can be null when its setup in onCreate failed.
            if (loadMoreButton != null) {
                loadMoreButton.setVisibility(View.GONE);
            }
            ObjectAnimator noWifiAnim = ObjectAnimator.ofFloat(imgView, "translationY", -60f);
            noWifiAnim.setDuration(1000);
            noWifiAnim.setStartDelay(600);
            noWifiAnim.start();
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Appends a further page without replacing anything; as in onFetchResult, the page's last
     * document goes to MainActivity.documentRef. An empty successful page sets reachedMax, and a
     * failed task only dismisses the dialog and logs.
     */
    public final void onLoadMoreResult(Task task) {
        try {
            if (task.isSuccessful()) {
                if (!((SnapshotList) task.getResult()).viewSnapshot.documentSet.entries.isEmpty()) {
                    SnapshotList snapshots = (SnapshotList) task.getResult();
                    MainActivity.documentRef = (FirestoreDocumentRef) snapshots.documents().get(snapshots.size() - 1);
                    List<Article> mainList = MainActivity.storyList;
                    List<Article> filterList = new ArrayList<>();
                    Iterator iterator = ((SnapshotList) task.getResult()).iterator();
                    while (((Iterator) ((SnapshotIterator) iterator).inner).hasNext()) {
                        FirestoreDocumentRef document = (FirestoreDocumentRef) ((SnapshotIterator) iterator).next();
                        document.key.path.lastSegment();
                        Objects.toString(document.val());
                        Article article = (Article) document.toObject();
                        // Duplicates are judged by List.contains, that is Article.equals, against
                        // both the shared list and this batch; for example, a page of 10 with 3
                        // already shown appends 7.
                        if (!mainList.contains(article) && !filterList.contains(article)) {
                            filterList.add(article);
                        } else {
                            int id = article.id;
                        }
                    }
                    if (filterList.size() > 0) {
                        // Only the new batch is shuffled, so articles already on screen keep their
                        // order and the new ones go to the end.
                        Collections.shuffle(filterList);
                    }
                    for (Article article : filterList)
                        MainActivity.storyList.add(article);
                    if (adapter != null) {
                        // The adapter gets only the new batch for ad loading, then the whole list
                        // is redrawn.
                        adapter.loadAds(filterList);
                        adapter.notifyDataSetChanged();
                    }
                    AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_LOAD_MORE_SUCCESS");
                } else {
                    // An empty page marks the end of the data.
                    reachedMax = true;
                    AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "REACHED_MAX");
                }
            } else {
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logAnalyticsEvent(analytics, logTag, "ARTICLE", "FETCH_LOAD_MORE_FAILED");
            }
        } catch (final Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Clears the container and shows a leaderboard banner in it, wrapping its width and using
     * AdsManager.heightDp as its height. Does nothing when the container or AdsManager.bannerJson
     * is null.
     */
    public final void loadAd(FrameLayout adContainer) {
        try {
            if (adContainer != null && AdsManager.bannerJson != null) {
                adContainer.removeAllViews();
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AdsManager.heightDp));
                AdsManager.showLeaderboardBanner(activity, adContainer, analytics);
            }
        } catch (final Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Tears down the banner AdView and the adapter's ads; either may be null depending on how far
     * setup got.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (adapter != null) {
            adapter.destroyAds();
        }
    }

    @Override
    public final void onPause() {
        // Paused before super.onPause; onResume resumes it after super.onResume.
        if (adLoader != null) {
            adLoader.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adLoader != null) {
            adLoader.resume();
        }
        // Null-checked because onCreate may have failed before assigning it.
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
        MultiHolder.decodeStoredKey();
    }
}
