/*
 * Shows categories in a two-column grid and opens TextQuotesListActivity for the tapped one.
 * onCreate sets up ads, creates a DataRepository, and enqueues a DelayedAction2 on its target,
 * built with a ResultCallback that holds this activity. onCategoryClick, from RefreshListener,
 * reads categoryItems by position. onDestroy closes the repository and nulls the list and views,
 * so later callbacks see nulls.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction2;

import app.codec.DispatchTask;

import app.listeners.NavigationClickListener;
import app.listeners.ResultCallback;

import app.adapters.RefreshListener;
import app.adapters.TrendingAdapter;

import app.ads.AppUtils;
import app.ads.AdsManager;

import app.ui.dispatch.DataRepository;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.CategoryItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;

public class CategoryListActivity extends AppCompatActivity implements RefreshListener {
    public DataRepository categoryLoader;
    public RecyclerView recyclerView = null;
    public static final ArrayList categories = new ArrayList();
    /**
     * Holds CategoryItem objects; onCategoryClick indexes it by position and onDestroy sets it to
     * null.
     */
    public ArrayList categoryItems;
    public TrendingAdapter adapter = null;
    public Dialog loadingDialog = null;
    public CategoryListActivity activity = null;
    public LinearLayout footerLayout = null;
    /**
     * Hard-coded toolbar title, not read from string resources.
     */
    public final String title = "All Categories";
    public final String logTag = getClass().getSimpleName();
    public FirebaseAnalytics analytics;
    public FrameLayout adContainer;
    public AdView adLoader;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_category_list);
        try {
            activity = CategoryListActivity.this;
            loadingDialog = AppUtils.createLoadingDialog(this);
            analytics = FirebaseAnalytics.getInstance(activity);
            try {
                adContainer = findViewById(R.id.adContainer);
                if (AdsManager.bannerEnabled) {
                    adLoader = new AdView(activity);
                    // With the banner flag on, a DispatchTask is posted to the container;
                    // otherwise loadAd runs at once.
                    adContainer.post(new DispatchTask(2, this));
                } else {
                    loadAd(adContainer);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            // Created after the ad setup, so an ad failure caught by the inner try still leaves
            // the list and repository ready.
            categoryItems = new ArrayList<CategoryItem>();
            categoryLoader = new DataRepository(getApplicationContext());
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        try {
            Toolbar toolbar = this.findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(2, this));
            footerLayout = findViewById(R.id.footer);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            try {
                // Goes through the repository's target, cast to DelayedAction2. Its own try means
                // a failure here still lets showInterstitialOrFinish run.
                DelayedAction2 queryTask = new DelayedAction2(9, new ResultCallback(0, this));
                ((DelayedAction2) categoryLoader.target).enqueue(queryTask);
            } catch (Exception e) {
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logException(e);
            }
            AdsManager.showInterstitialOrFinish(activity, false);
        } catch (final Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Vibrates and counts an impression, then starts TextQuotesListActivity with the category's
     * name and its type id as a string; for example, type id 7 is sent as "7". An out-of-range
     * position throws inside the try and is only logged, while a null list or item does nothing.
     */
    @Override
    public final void onCategoryClick(final int pos) {
        try {
            AppUtils.vibrateShort(activity);
            AdsManager.incrementImpressions();
            if (categoryItems != null) {
                CategoryItem category = (CategoryItem) categoryItems.get(pos);
                if (category != null) {
                    Intent intent = new Intent(CategoryListActivity.this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", category.categoryName);
                    intent.putExtra("MAIN_CATEGORY_ID", String.valueOf(category.getTypeId()));
                    startActivity(intent);
                    AppUtils.logAnalyticsEvent(analytics, logTag, "CATEGORY_NAME", category.categoryName);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Any exception in the ad branch falls back to finish.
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
     * Clears the container and shows a leaderboard banner, only when both the container and
     * AdsManager.bannerJson are non-null.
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (categoryLoader != null) {
            categoryLoader.close();
            categoryLoader = null;
        }
        if (categoryItems != null) {
            categoryItems = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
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
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
    }
}
