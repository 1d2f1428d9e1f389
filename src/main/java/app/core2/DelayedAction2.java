package app.core2;

import app.adapters.ItemClickListener;
import app.adapters.StoryListAdapter;
import app.adapters.RefreshListener;
import app.ads.BooleanCallback;
import app.codec.DispatchTask;
import app.core.RequestTask;
import app.db.DatabaseTask;
import app.db.DbExecutor;
import app.db.DbRunnable;
import app.db.StoriesDbHelper;
import app.dispatch.ResultCallback;
import app.listeners.DelayedTask;
import app.listeners.QuoteImageTask;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;
import com.galnonia.englishstories.models.Story;

import java.nio.charset.StandardCharsets;

/**
 * One object serves several callback interfaces; kind picks the behaviour and target holds that
 * behaviour's object. Kind 10 is the stories database holder: target is the opened
 * StoriesDbHelper, and enqueue runs a query against it on the database thread.
 */
public class DelayedAction2 implements Runnable, DatabaseTask, BooleanCallback, RefreshListener, ItemClickListener, NativeAd.OnNativeAdLoadedListener, OnSuccessListener {

    // Selects which of the shared callbacks' behaviours this instance runs.
    public final int kind;
    /**
     * The expected class depends on kind. A mismatched pair fails with a ClassCastException at the
     * first cast.
     */
    public Object target;

    public DelayedAction2(int kind) {
        this.kind = kind;
    }

    public DelayedAction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Queues a read of the stories database. Tasks run one at a time on the database thread, after
     * the task that opened the helper.
     */
    public void enqueue(DatabaseTask task) {
        // The task runs with this holder, and so with the helper it holds.
        DbExecutor.execute(new DbRunnable(this, task, 0));
    }

    /**
     * Kind 11 closes the holder's helper on the database thread, after the queries queued before
     * it.
     */
    @Override // java.lang.Runnable
    public void run() {
        // Kind 11's target is the kind-10 holder, not the helper itself.
        DelayedAction2 holder = (DelayedAction2) this.target;
        StoriesDbHelper helper = (StoriesDbHelper) holder.target;
        // A helper that was never opened is left alone.
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Kind 9: every category of the STORIES table, one row per TYPE_ID, for the category list. The
     * callback always gets a list, which is empty when the query threw.
     */
    @Override // app.db.DatabaseTask
    public void apply(SQLiteDatabase db) {
        // Grouping gives one row per TYPE_ID. MAX picks a single name when rows of one type
        // differ. The target must be the ResultCallback.
        new RequestTask("select TYPE_ID, MAX(CATEGORY_NAME) AS CATEGORY_NAME from STORIES group by TYPE_ID", (ResultCallback) this.target, false).apply(db);
    }

    /**
     * false means the ad path did not take over, so the screen's own banner is loaded instead.
     */
    @Override // app.ads.BooleanCallback
    public void onResult(boolean result) {
        // true means the ad path has already handled the screen.
        if (result) {
            return;
        }
        // Kinds 2 and 4 have their own activities. Every other kind expects a DelayedTask target.
        switch (this.kind) {
            case 2: {
                CategoryListActivity activity = (CategoryListActivity) ((DispatchTask) this.target).target;
                activity.loadAd(activity.adContainer);
                return;
            }
            case 4: {
                DetailQuoteImageActivity activity = ((QuoteImageTask) this.target).activity;
                activity.loadBanner(activity.adViewContainer);
                return;
            }
            default: {
                NotificationListActivity activity = ((DelayedTask) this.target).activity;
                activity.loadAd(activity.adContainer);
                return;
            }
        }
    }

    /**
     * Kind 3: a font row was tapped in the reader settings; its position becomes the reader font
     * (saved as KEY_READER_FONT when the panel closes, and read by every page bind).
     */
    @Override // app.adapters.RefreshListener
    public void onCategoryClick(int position) {
        ((DetailActivity) this.target).readerFont = position;
        ((DetailActivity) this.target).applyFont(position, true);
    }

    /**
     * Kind 7: a story row was tapped in the story list; the reader opens on the shown list
     * (MainActivity.storyList) at that position.
     */
    @Override // app.adapters.ItemClickListener
    public void onItemClick(int position, View view, Object item) {
        TextQuotesListActivity activity = (TextQuotesListActivity) this.target;
        Story story = (Story) item;
        // A null item opens nothing.
        if (story == null) {
            return;
        }
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("STORY_POS", position);
        // String.valueOf turns a null field into the text "null", so every extra is non-null.
        intent.putExtra("STORY_TITLE", String.valueOf(story.getTitle()));
        intent.putExtra("STORY_DESCRIPTION", String.valueOf(story.getDescription()));
        intent.putExtra("STORY_ID", String.valueOf(story.getId()));
        intent.putExtra("STORY_READ", String.valueOf(story.getRead()));
        intent.putExtra("STORY_FAVOURITE", String.valueOf(story.getFavourite()));
        intent.putExtra("STORY_CATEGORY_ID", String.valueOf(story.getTypeId()));
        activity.startActivity(intent);
    }

    /**
     * Kind 8: a native ad for the story list arrived; it is kept and placed among the stories.
     */
    @Override // NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        StoryListAdapter adapter = (StoryListAdapter) this.target;
        adapter.nativeAds.add(nativeAd);
        // Ads are spread evenly: with 20 stories and 4 ads, they go in after every 4 rows.
        int step = adapter.items.size() / (adapter.adCount + 1);
        // Math.min keeps the index inside the list. With 3 stories and 1 ad, step is 3 / 2 = 1, so
        // the ad goes at index 1.
        int position = Math.min(adapter.items.size(), step * adapter.nativeAds.size());
        adapter.items.add(position, nativeAd);
        // A full refresh is used because every row after the insert shifts by one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Kind 5: the "more apps" JSON arrived from storage; it is kept on the dashboard and parsed.
     */
    @Override // OnSuccessListener
    public void onSuccess(Object result) {
        MainActivity mainActivity = (MainActivity) this.target;
        // The bytes are decoded as UTF-8 text.
        String json = new String((byte[]) result, StandardCharsets.UTF_8);
        // Stored before parsing, so the raw text is kept even if parseMoreApps throws.
        mainActivity.moreAppsJson = json;
        mainActivity.parseMoreApps(json);
    }
}
