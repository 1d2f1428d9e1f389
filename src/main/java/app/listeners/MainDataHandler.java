/*
 * Receives query results for the main screen and acts on them according to the mode given at
 * construction. Modes 5, 6 and 7 form a chain that ends in mode 0; mode 7 has no case of its own
 * and runs the default branch. Each of 5, 6 and 7 keeps the first four items of its result in a
 * pending list on the activity and enqueues the next query with a new handler. Mode 0 then builds
 * the toolbar, pager, category header and three grids from those lists. Mode 1 opens a story, mode
 * 2 shows today's story, mode 3 fills the slider or shows the offline UI, and mode 4 reacts to a
 * database download result.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.SplashScreenActivity;
import com.galnonia.englishstories.models.CategoryItem;
import com.galnonia.englishstories.models.Story;

import app.adapters.ArticleAdapter;
import app.ads.AppUtils;
import app.dispatch.ResultCallback;
import app.core.RequestTask;
import app.core2.DelayedAction2;
import app.ui.dispatch.DataRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainDataHandler extends ResultCallback {

    /**
     * Selects the branch of onResult; the casts sit before each branch's try blocks, so a result
     * that is not the list or Long a branch expects throws before that branch's error handling
     * runs.
     */
    public final int mode;
    public final MainActivity activity;

    public MainDataHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Serializable data) {
        switch (mode) {
            case 0:
                ArrayList<CategoryItem> mixedData = (ArrayList<CategoryItem>) data;
                // A result is used only if it has at least four items, and then only its first
                // four are taken; for example, three rows add nothing and ten rows add rows 0 to
                // 3.
                if (mixedData.size() >= 4) {
                    for (int i = 0; i < 4; i++) activity.pendingRandoms.add(mixedData.get(i));
                }
                try {
                    // Setup runs in one outer try, so a failure anywhere here dismisses the
                    // loading dialog and shows the generic error snackbar. Each of the three grid
                    // blocks has its own try, so one broken grid does not stop the others.
                    activity.setSupportActionBar((MaterialToolbar) activity.findViewById(R.id.main_toolbar));
                    activity.setupViewPager();
                    activity.setupHeaderCategories();
                    try {
                        // Each grid is a two-column list backed by one of the pending lists filled
                        // by the earlier modes, with the activity receiving item clicks.
                        RecyclerView recyclerView = activity.findViewById(R.id.main_pictures_grid);
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        ArticleAdapter adapter = new ArticleAdapter(activity, activity.pendingPictures);
                        adapter.onItemClickListener = activity;
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    try {
                        RecyclerView recyclerView = activity.findViewById(R.id.main_stories_grid);
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        ArticleAdapter adapter = new ArticleAdapter(activity, activity.pendingStories);
                        adapter.onItemClickListener = activity;
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    try {
                        RecyclerView recyclerView = activity.findViewById(R.id.main_random_grid);
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        ArticleAdapter adapter = new ArticleAdapter(activity, activity.pendingRandoms);
                        adapter.onItemClickListener = activity;
                        recyclerView.setAdapter(adapter);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    activity.handleNotificationIntent();
                    activity.categoriesLayout.setVisibility(View.VISIBLE);
                    activity.randomLayout.setVisibility(View.VISIBLE);
                    activity.bannerLayout.setVisibility(View.VISIBLE);
                    // Step 7 dismisses the loading dialog unless a notification is pending. Step
                    // 9, posted only with network, schedules the more-apps check. Step 10 falls to
                    // the default branch of MainDelayedTask, which sets up the notification
                    // permission, the toggle, the header icon and the rating banner.
                    new Handler().postDelayed(new MainDelayedTask(activity, 7), AppUtils.loadDelay);
                    if (MainActivity.hasNetwork) {
                        new Handler().postDelayed(new MainDelayedTask(activity, 9), AppUtils.loadDelay);
                    }
                    new Handler().postDelayed(new MainDelayedTask(activity, 10), 2000L);
                    // MainStartupTask step 2 runs on its own background thread; shutdown lets that
                    // one task finish while refusing further tasks.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new MainStartupTask(activity, 2));
                    executor.shutdown();
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NOTIFICATION_ENABLED", "" + activity.notificationsEnabled);
                } catch (Exception e) {
                    AppUtils.dismissSafely(activity.loadingDialog);
                    AppUtils.showSnackbar(-1, activity.rootLayout, activity.adContainer, activity.getResources().getString(R.string.something_went_wrong));
                    AppUtils.logException(e);
                }
                return;
            case 1:
                ArrayList<Story> storyResults = (ArrayList<Story>) data;
                // Only the first story is opened. Each field is sent as text, so a null value
                // arrives as the string "null". The loading dialog is dismissed only when a story
                // was found.
                if (storyResults.size() > 0) {
                    Story story = storyResults.get(0);
                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("STORY_POS", 0);
                    intent.putExtra("STORY_TITLE", String.valueOf(story.getTitle()));
                    intent.putExtra("STORY_DESCRIPTION", String.valueOf(story.getDescription()));
                    intent.putExtra("STORY_ID", String.valueOf(story.getId()));
                    intent.putExtra("STORY_READ", String.valueOf(story.getRead()));
                    intent.putExtra("STORY_FAVOURITE", String.valueOf(story.getFavourite()));
                    intent.putExtra("STORY_CATEGORY_ID", String.valueOf(story.getTypeId()));
                    intent.putExtra("FROM", activity.getResources().getString(R.string.story));
                    activity.startActivity(intent);
                    AppUtils.dismissSafely(activity.loadingDialog);
                }
                return;
            case 2:
                ArrayList<Story> featuredStories = (ArrayList<Story>) data;
                if (featuredStories.size() > 0) {
                    activity.story = featuredStories.get(0);
                    activity.showTodayStory();
                }
                return;
            case 3:
                ArrayList<Story> sliderImages = (ArrayList<Story>) data;
                // A non-empty slider result adds each item to the pager list, continues with the
                // random stories and records the database as ready if it was not already.
                if (sliderImages.size() > 0) {
                    if (sliderImages.size() >= 1) {
                        for (int i = 0; i < sliderImages.size(); i++) {
                            Story featureItem = sliderImages.get(i);
                            activity.viewPagerItems.add(featureItem);
                        }
                    }
                    activity.loadRandomStories();
                    if (!activity.isDatabaseReady) activity.preferences.saveBoolean("KEY_IS_DB_READY", true);
                } else {
                    activity.viewPager.setVisibility(View.GONE);
                    activity.loadRandomStories();
                    try {
                        // Let's open no network dialog
                        activity.preferences.saveBoolean("KEY_IS_DB_READY", false);
                        AppUtils.dismissSafely(activity.loadingDialog);
                        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NO_NETWORK", "SHOW_DIALOG");
                        activity.networkDialog = new Dialog(activity, R.style.Theme_Dialog);
                        activity.networkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        activity.networkDialog.setCancelable(false);
                        activity.networkDialog.setContentView(R.layout.no_conn_dialog);
                        activity.networkDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        activity.networkDialog.getWindow().setBackgroundDrawableResource(R.color.defaultColor99);
                        MaterialButton retryButton = activity.networkDialog.findViewById(R.id.noNetDialogRetryButton);
                        AppCompatImageView dismiss = activity.networkDialog.findViewById(R.id.noNetDialogDismissIC);
                        AppCompatImageView image = activity.networkDialog.findViewById(R.id.noNetworkImageView);
                        retryButton.setOnClickListener(new MainClickListener(activity, 11));
                        dismiss.setOnClickListener(new MainClickListener(activity, 12));
                        activity.networkDialog.show();
                        // After the dialog appears, its image moves 35 pixels up over one second,
                        // starting after a 600 ms delay.
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(image, "translationY", -35f);
                        animatorY.setDuration(1000);
                        animatorY.setStartDelay(600);
                        animatorY.start();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    try {
                        final LinearLayout noNetRetryLay = activity.findViewById(R.id.noNetworkRetryLay);
                        MaterialButton retryBtn = activity.findViewById(R.id.noNetworkRetryBtn);
                        AppCompatImageView noNetImg  = activity.findViewById(R.id.uiNoNetworkImageView);
                        retryBtn.setOnClickListener(new MainClickListener(activity, 13));
                        noNetRetryLay.setVisibility(View.VISIBLE);
                        // The inline offline image pulses for 1500 ms per run and repeats ten
                        // times.
                        YoYo.with(Techniques.Pulse).duration(1500).repeat(10).playOn(noNetImg);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }
                return;
            case 4:
                // A null Long would throw on unboxing in the comparison below; that exception is
                // caught and shows the error snackbar.
                Long result = (Long) data;
                try {
                    // Any positive count means the download succeeded. The value 111 is logged as
                    // the Firebase Storage source and every other positive value as the other
                    // source. The app then restarts from SplashScreenActivity, and finishAffinity
                    // closes the remaining activities of this task.
                    if (result > 0) {
                        activity.preferences.saveBoolean("KEY_IS_DB_READY", true);
                        String sourceName;
                        if (result == 111L) sourceName = "FIREBASE_STORAGE";
                        else sourceName = "digitaloceanspaces";
                        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DB", "MAIN_" + sourceName);
                        activity.finish();
                        activity.startActivity(new Intent(activity.getApplicationContext(), SplashScreenActivity.class));
                        activity.finishAffinity();
                    } else {
                        activity.preferences.saveBoolean("KEY_IS_DB_READY", false);
                        AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DB", "MAIN_FAILED");
                        AppUtils.showSnackbar(-1, activity.rootLayout, activity.adContainer, activity.getResources().getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    AppUtils.showSnackbar(-1, activity.rootLayout, activity.adContainer, activity.getResources().getString(R.string.something_went_wrong));
                    AppUtils.logException(e);
                } finally {
                    // Runs on every outcome, success, failure or exception, posting DashboardTask
                    // step 4 to the main thread.
                    new Handler(Looper.getMainLooper()).post(new DashboardTask(4, this));
                }
                return;
            case 5:
                ArrayList<CategoryItem> pictures = (ArrayList<CategoryItem>) data;
                if (pictures.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        CategoryItem item = pictures.get(i);
                        activity.pendingPictures.add(item);
                    }
                }
                try {
                    // Mode 5 chains to the stories query, whose handler uses mode 6; the request
                    // is queued on the repository's target, which is cast to DelayedAction2.
                    String query = AppUtils.getStoriesQuery();
                    DataRepository repository = activity.database;
                    MainDataHandler handler = new MainDataHandler(activity, 6);
                    RequestTask task = new RequestTask(query, handler, false);
                    ((DelayedAction2) repository.target).enqueue(task);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(activity.loadingDialog);
                }
                return;
            case 6:
                ArrayList<CategoryItem> stories = (ArrayList<CategoryItem>) data;
                if (stories.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        CategoryItem item = stories.get(i);
                        activity.pendingStories.add(item);
                    }
                }
                try {
                    // Mode 6 chains to the articles query; the handler's mode 7 has no case and so
                    // runs the default branch.
                    String query = AppUtils.getArticlesQuery();
                    DataRepository repository = activity.database;
                    MainDataHandler handler = new MainDataHandler(activity, 7);
                    RequestTask task = new RequestTask(query, handler, false);
                    ((DelayedAction2) repository.target).enqueue(task);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                return;
            default:
                ArrayList<CategoryItem> articles = (ArrayList<CategoryItem>) data;
                if (articles.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        CategoryItem item = articles.get(i);
                        activity.pendingArticles.add(item);
                    }
                }
                try {
                    // The default branch ends the chain by queueing the random query, whose
                    // handler, mode 0, builds the screen.
                    String query = AppUtils.getRandomQuery();
                    DataRepository repository = activity.database;
                    MainDataHandler handler = new MainDataHandler(activity, 0);
                    RequestTask task = new RequestTask(query, handler, false);
                    ((DelayedAction2) repository.target).enqueue(task);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(activity.loadingDialog);
                }
        }
    }
}
