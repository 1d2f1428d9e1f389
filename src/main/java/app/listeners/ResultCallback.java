/*
 * Receives a Serializable result from an asynchronous load and applies it to the target, whose
 * class depends on type. Type 0 gets a category list for the category screen, type 1 gets a count
 * that decides how the splash screen continues, and any other type gets stories for the daily
 * reminder worker. Result and target must match the type, as both are cast without checks.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.os.Handler;
import android.view.View;

import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.SplashScreenActivity;
import com.galnonia.englishstories.models.Category;
import com.galnonia.englishstories.models.Story;
import com.galnonia.englishstories.scheduling.DailyLocalReminderWorker;

import app.adapters.TrendingAdapter;
import app.ads.AppUtils;
import app.notification.NotificationHelper;
import app.sorting.ItemComparator;
import app.ui.dispatch.DataRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public final class ResultCallback extends app.dispatch.ResultCallback {
    public final Object target;
    public final int type;

    public ResultCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Serializable result) {
        switch (type) {
            case 0: {
                // The result must be a non-null list; an empty one only dismisses the loading
                // dialog.
                ArrayList<Category> newList = (ArrayList<Category>) result;
                int listSize = newList.size();
                CategoryListActivity listActivity = (CategoryListActivity) this.target;
                if (listSize > 0) {
                    listActivity.categoryItems = newList;

                    // Sorting, image lookup and adapter setup each have their own try block, so a
                    // failure in one is logged and the next still runs.
                    try {
                        if (listActivity.categoryItems.size() > 0) {
                            // ItemComparator with code 1 sets the display order before images and
                            // the adapter are attached.
                            Collections.sort(listActivity.categoryItems, new ItemComparator(1));
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        if (listActivity.categoryItems != null && listActivity.categoryItems.size() > 0) {
                            int i;
                            int size = listActivity.categoryItems.size();
                            for (i = 0; i < size; ++i) {
                                // Only entries with a positive category id get an image; other
                                // entries keep whatever image id they had.
                                if (listActivity.categoryItems.get(i) != null && ((Category) listActivity.categoryItems.get(i)).getCategoryId() > 0) {
                                    Category local = (Category) listActivity.categoryItems.get(i);
                                    // The drawable is found by name: category id 7 resolves
                                    // drawable/category_7 in this package, and getIdentifier
                                    // returns 0 when no such resource exists.
                                    int imageResId = listActivity.activity.getResources().getIdentifier(
                                            "drawable/category_" + ((Category) listActivity.categoryItems.get(i)).getCategoryId(),
                                            null,
                                            listActivity.activity.getPackageName());
                                    // A missing category image falls back to the drawable named
                                    // test.
                                    if (imageResId == 0) {
                                        imageResId = listActivity.activity.getResources().getIdentifier(
                                                "drawable/test",
                                                null,
                                                listActivity.activity.getPackageName());
                                    }
                                    local.setImageID(imageResId);
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        ArrayList<Category> items = listActivity.categoryItems;
                        TrendingAdapter adapter = new TrendingAdapter(0);
                        adapter.items = items;
                        adapter.context = listActivity;
                        listActivity.adapter = adapter;
                        listActivity.recyclerView.setAdapter(listActivity.adapter);

                        // Category clicks are routed to DataRepository with code 3 and this
                        // activity.
                        listActivity.adapter.categoryClickListener = new DataRepository(3, listActivity);

                        Handler handler = new Handler();
                        DashboardTask dashboardTask = new DashboardTask(0, listActivity);
                        // DashboardTask 0 is posted after AppUtils.postDelayMillis on the looper
                        // of the thread running this callback.
                        handler.postDelayed(dashboardTask, AppUtils.postDelayMillis);
                    } catch (Exception ex) {
                        // If the adapter cannot be set up, the footer is shown and the loading
                        // dialog closed so the screen is not left waiting.
                        listActivity.footerLayout.setVisibility(View.VISIBLE);
                        AppUtils.dismissSafely(listActivity.loadingDialog);
                        AppUtils.logException(ex);
                    }
                } else {
                    AppUtils.dismissSafely(listActivity.loadingDialog);
                }
                break;
            }
            case 1:
            {
                Long count = (Long) result;
                SplashScreenActivity splashActivity = (SplashScreenActivity) this.target;
                try {
                    // A null count throws on unboxing here and takes the catch path, which
                    // launches with DB and false but saves no ready flag and shows no toast.
                    if (count > 0) {
                        splashActivity.holder.saveBoolean("KEY_IS_DB_READY", true);
                        // Any positive count marks the database ready; exactly 111 selects the
                        // FIREBASE_STORAGE label, and every other positive count selects the other
                        // source label.
                        splashActivity.launchMain(count == 111 ? "FIREBASE_STORAGE" : "digitaloceanspaces", true);
                    } else {
                        // Zero or a negative count marks the database not ready, still launches
                        // the main screen with the DB label and shows a generic error toast.
                        splashActivity.holder.saveBoolean("KEY_IS_DB_READY", false);
                        splashActivity.launchMain("DB", false);
                        AppUtils.showCustomToast(splashActivity.self, splashActivity.getResources().getString(R.string.error_generic));
                    }
                } catch (Exception ex) {
                    splashActivity.launchMain("DB", false);
                    AppUtils.logException(ex);
                }
                break;
            }

            default: {
                // The result must be a non-null list, otherwise size() throws before the countdown
                // below is reached.
                ArrayList<Story> storiesList = (ArrayList<Story>) result;
                DailyLocalReminderWorker workerObj = (DailyLocalReminderWorker) this.target;
                workerObj.pendingItems = storiesList;
                if (workerObj.pendingItems.size() > 0) {
                    // Only the first story is used, and it produces a local notification only if
                    // it has a description.
                    workerObj.story = (Story) workerObj.pendingItems.get(0);
                    if (workerObj.story != null && workerObj.story.getDescription() != null) {
                        NotificationHelper.showTextNotification(workerObj.context, workerObj.story, "LOCAL", "");
                    }
                }

                // The repository is closed and cleared after the list is consumed, so this worker
                // does not use it again.
                if (workerObj.repository != null) {
                    workerObj.repository.close();
                    workerObj.repository = null;
                }
                // countDown runs last, after the notification and cleanup, so whatever waits on
                // shown sees both finished.
                workerObj.shown.countDown();
            }
        }
    }
}
