/*
 * Picks a story source from the launching intent's category name, asks DataRepository to load it
 * with a QuoteListCallback, and shows the static MainActivity.storyList in a RecyclerView.
 * onCreate sets up the banner ad, preferences and toolbar, then starts the load. showQuotes then
 * either reveals an animated failure layout, or gives each story a random background id and
 * attaches a StoryListAdapter. Back navigation may pass through an interstitial. onDestroy
 * releases the ad view and repository, drops the static list and saves the download counter.
 */
package com.galnonia.englishstories.activities;

import app.core2.DelayedAction2;

import app.listeners.NavigationClickListener;
import app.listeners.QuoteListCallback;
import app.listeners.QuotesRunner;

import app.adapters.StoryListAdapter;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.ads.MultiHolder;

import app.ui.dispatch.DataRepository;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Story;

import java.util.ArrayList;
import java.util.Random;

/**
 * Lists the stories of one category, or the favourites, taken from the launching intent. The list
 * itself lives in the static MainActivity.storyList, which this screen resets on create and
 * clears on destroy.
 */
public class TextQuotesListActivity extends AppCompatActivity {
	public final String className = getClass().getSimpleName();
	public MultiHolder sharedPrefsHelper;
	public AdView adHelper;
	public LinearLayout errorLayout, emptyLayout;
	public Toolbar toolbar;
	public RecyclerView quotesList;
	public StoryListAdapter adapter;
	/**
	 * Self reference set in onCreate and passed wherever a callback or helper needs the activity.
	 */
	public TextQuotesListActivity activity;
	public Dialog loadingDialog;
	public DataRepository dataLoader;
	public String categoryName = "", categoryId = "";
	public FirebaseAnalytics firebaseAnalytics;
	public boolean fullScreenToastShown;
	public FrameLayout adContainer;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_list);

		// A failure anywhere in this setup block is logged and the loading dialog dismissed, but
		// onCreate still goes on to the toolbar and load block below.
		try {
			activity = this;
			errorLayout = findViewById(R.id.error_layout_list);
			loadingDialog = AppUtils.createLoadingDialog(this);
			firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
			try {
				adContainer = findViewById(R.id.adView_container);
				// With banners enabled, a fresh AdView is made and the runner is posted to the
				// container's queue to run later on the UI thread. Otherwise loadAdIntoLayout
				// fills the container at once.
				if (AdsManager.bannerEnabled) {
					adHelper = new AdView(this);
					adContainer.post(new QuotesRunner(this, 1));
				} else {
					loadAdIntoLayout(adContainer);
				}
			} catch (Exception ex) {
				AppUtils.logException(ex);
			}
			Intent intent = getIntent();
			// A missing extra leaves these null. A null categoryName then makes the first equals
			// check below throw, which ends in the catch that shows the empty layout.
			categoryName = intent.getStringExtra("MAIN_CATEGORY_NAME");
			categoryId = intent.getStringExtra("MAIN_CATEGORY_ID");
			sharedPrefsHelper = MultiHolder.getInstance(getApplicationContext());
			fullScreenToastShown = ((SharedPreferences) sharedPrefsHelper.primary)
					.getBoolean("KEY_FULL_SCREEN_MODE_TOAST", false);
			dataLoader = new DataRepository(activity);
			// The list is replaced before any load starts, so this screen begins with an empty
			// list rather than an earlier screen's stories.
			MainActivity.storyList = new ArrayList<>();
		} catch (Exception ex) {
			AppUtils.logException(ex);
			AppUtils.dismissSafely(loadingDialog);
		}

		// Defaults to Favourites; every other branch below overwrites it.
		String title = "Favourites";
		try {
			toolbar = findViewById(R.id.toolbar_detail);
			setSupportActionBar(toolbar);
			emptyLayout = findViewById(R.id.can_not_find_layout);
			quotesList = findViewById(R.id.recycler_quote_list);
			quotesList.setHasFixedSize(true);
			quotesList.setLayoutManager(new LinearLayoutManager(this));

			// Matches the exact category name. Random and Top share preloadStories with 250, and
			// any unmatched name is loaded by categoryId. Each branch passes its own number, 0 to
			// 3, to QuoteListCallback.
			if (categoryName.equals("Favourites")) {
				dataLoader.loadFavouriteStories(new QuoteListCallback(activity, 0));
			} else if (categoryName.equals("Random Stories") || categoryName.equals("Top Stories")) {
				title = categoryName;
				dataLoader.preloadStories(250, new QuoteListCallback(activity, 1));
			} else if (categoryName.equals("Short Story Collection")) {
				title = "Short Story Collection";
				dataLoader.fetchShortStories(new QuoteListCallback(activity, 2));
			} else {
				title = categoryName;
				dataLoader.loadCategoryStories(categoryId, new QuoteListCallback(activity, 3));
			}
			toolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));
			getSupportActionBar().setTitle(title);
			// Passed false here, whereas onBackPressed passes true.
			AdsManager.showInterstitialOrFinish(this, false);
		} catch (Exception ex) {
			emptyLayout.setVisibility(View.VISIBLE);
			AppUtils.dismissSafely(loadingDialog);
			AppUtils.logException(ex);
			AppUtils.showSnackbar(-1, this.errorLayout, this.quotesList, getString(R.string.msg_something_went_wrong));
		}
	}

	/**
	 * Does nothing unless both the container and AdsManager.bannerJson are present. Otherwise it
	 * clears old views, sizes the container to wrap width and AdsManager.heightDp height, and asks
	 * AdsManager for a leaderboard banner. Exceptions are only logged.
	 */
	public final void loadAdIntoLayout(FrameLayout adContainer) {
		try {
			if (adContainer != null && AdsManager.bannerJson != null) {
				adContainer.removeAllViews();
				adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AdsManager.heightDp));
				AdsManager.showLeaderboardBanner(activity, adContainer, firebaseAnalytics);
			}
		} catch (Exception ex) {
			AppUtils.logException(ex);
		}
	}

	/**
	 * Gives every non-null story a random background id whose range depends on
	 * AdsManager.admobEnabled. Null entries are skipped, and a null list only brings up the error
	 * snackbar.
	 */
	public final void assignRandomBackgroundIds() {
		try {
			if (MainActivity.storyList != null) {
				int size = MainActivity.storyList.size();
				for (int i = 0; i < size; i++) {
					if (MainActivity.storyList.get(i) != null) {
						Story story = (Story) MainActivity.storyList.get(i);
						boolean adErrors = AdsManager.admobEnabled;
						int currRand = 1;
						try {
							Random randomObj = new Random();
							// adErrors holds the same value as admobEnabled, so this branch runs
							// only when AdMob is off. It then yields nextInt(29)+2, i.e. 2 to 30;
							// otherwise nextInt(16)+1 gives 1 to 16. If Random throws, the id
							// stays 1.
							if (!AdsManager.admobEnabled && !adErrors) {
								currRand = randomObj.nextInt(29) + 2;
							} else currRand = randomObj.nextInt(16) + 1;
						} catch (Exception ex) {
							AppUtils.logException(ex);
						}
						story.setBackgroundId(currRand);
					}
				}
			} else
				AppUtils.showSnackbar(-1, this.errorLayout, this.quotesList,
						getString(R.string.msg_something_went_wrong));
		} catch (Exception ex) {
			AppUtils.logException(ex);
			AppUtils.dismissSafely(loadingDialog);
		}
	}

	/**
	 * A null or empty list reveals the download-failed layout. A non-empty one gets background ids
	 * and a new adapter. In both cases the runner with argument 0 is posted after
	 * AppUtils.postDelayMillis.
	 */
	public final void showQuotes() {
		try {
			if (MainActivity.storyList == null || MainActivity.storyList.isEmpty()) {
				LinearLayout emptyLayer = findViewById(R.id.download_failed_layout);
				TextView errorTitle = findViewById(R.id.error_text);
				AppCompatImageView errorIcon = findViewById(R.id.download_failed_icon);
				// Favourites keeps the layout's own error text; every other category switches it
				// to the download error string.
				if (!categoryName.equals("Favourites")) {
					errorTitle.setText(getResources().getString(R.string.error_download_text));
				}
				emptyLayer.setVisibility(View.VISIBLE);
				// The icon rises 50 px, starting after 750 ms and lasting one second, easing out.
				ViewCompat.animate(errorIcon)
						.translationY(-50f)
						.setStartDelay(750L)
						.setDuration(1000L)
						.setInterpolator(new DecelerateInterpolator(1.2f)).start();
			} else {
				// Ids are set before the adapter is created and attached, so rows bound from it
				// already carry them.
				assignRandomBackgroundIds();
				adapter = new StoryListAdapter(activity, MainActivity.storyList);
				// Set adapter to the quotes recycler view
				quotesList.setAdapter(adapter);
				adapter.onItemClickListener = new DelayedAction2(7, this);
			}
			new Handler().postDelayed(new QuotesRunner(this, 0), AppUtils.postDelayMillis);
		} catch (Exception ex) {
			AppUtils.showSnackbar(-1, this.errorLayout, this.quotesList,
					getString(R.string.msg_something_went_wrong));
			AppUtils.logException(ex);
			AppUtils.dismissSafely(loadingDialog);
		}
	}

	/**
	 * With AdMob on, back counts an impression and hands the exit to showInterstitialOrFinish.
	 * With it off, or if that path throws, the activity finishes directly, so back always leaves.
	 */
	@Override
	public final void onBackPressed() {
		try {
			if (AdsManager.admobEnabled) {
				AdsManager.incrementImpressions();
				AdsManager.showInterstitialOrFinish(this, true);
			} else {
				finish();
			}
		} catch (Exception ex) {
			finish();
			AppUtils.logException(ex);
		}
	}

	/**
	 * Releases the AdView and repository made in onCreate. Nulling the static list means any later
	 * reader of MainActivity.storyList sees null, not these stories. AdsManager.downloadCount is
	 * saved under KEY_DOWNLOAD_COUNT.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (adHelper != null) adHelper.destroy();
		if (dataLoader != null) {
			dataLoader.close();
			dataLoader = null;
		}
		if (MainActivity.storyList != null) MainActivity.storyList = null;
		if (sharedPrefsHelper != null)
			sharedPrefsHelper.saveInt("KEY_DOWNLOAD_COUNT", AdsManager.downloadCount);
		if (adapter != null) adapter = null;
	}

	/**
	 * Resumes the banner only if one was created, then calls MultiHolder.decodeStoredKey each time
	 * the screen returns to the foreground.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (adHelper != null) adHelper.resume();
		MultiHolder.decodeStoredKey();
	}
}
