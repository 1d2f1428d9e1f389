package app.ui.dispatch;

import app.adapters.RefreshListener;
import app.ads.BooleanCallback;
import app.codec.TypedHolder;
import app.core.ForwardingAdapter;
import app.core2.DelayedAction;
import app.core2.DelayedAction2;
import app.db.DbExecutor;
import app.db.StoriesQuery;
import app.dispatch.ResultCallback;
import app.listeners.BackgroundTask;
import app.listeners.DetailArticleTask;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;

/**
 * The screens' access to the stories database, merged with a few callbacks that kind selects.
 * Built from a Context, target is the database holder (a DelayedAction2 of kind 10) and every
 * query is queued on the database thread behind the task that opens the helper.
 */
public final class DataRepository implements RefreshListener, BooleanCallback, Continuation {

    // Selects which of the shared callbacks' behaviours this instance runs; -1 for a repository.
    public final int kind;
    public Object target;
    public Object holder;

    /**
     * Opens stories.db (copying the bundled database when the file is missing) on the database
     * thread.
     */
    public DataRepository(Context context) {
        // Kind -1 marks the repository role; the callback methods below expect other kinds and
        // targets.
        this.kind = -1;
        DelayedAction2 databaseHolder = new DelayedAction2(10);
        this.target = databaseHolder;
        // The application context is used, so the helper does not keep the calling screen alive.
        TypedHolder helperConfig = new TypedHolder(context.getApplicationContext(), 1, (byte) 0);
        // The open task goes straight to DbExecutor, while queries go through
        // databaseHolder.enqueue.
        DbExecutor.execute(new BackgroundTask(helperConfig, 1, databaseHolder));
    }

    public DataRepository(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stories of one category (STORIES.TYPE_ID), at most 250, in random order.
     */
    public final void loadCategoryStories(String categoryId, ResultCallback callback) {
        // Kind 1 makes the wrapper run the category query with categoryId as TYPE_ID.
        DispatchWrapper query = new DispatchWrapper(categoryId, 1, callback);
        ((DelayedAction2) this.target).enqueue(query::loadStories);
    }

    /**
     * Stories marked as favourite (BOOKMARK = 1), at most 250.
     */
    public final void loadFavouriteStories(ResultCallback callback) {
        ((DelayedAction2) this.target).enqueue(new DelayedAction(1, callback));
    }

    /**
     * The short story collection: count random stories of any kind.
     */
    public final void fetchShortStories(ResultCallback callback) {
        ((DelayedAction2) this.target).enqueue(new StoriesQuery(250, callback, 0));
    }

    /**
     * count random stories of any kind.
     */
    public final void preloadStories(int count, ResultCallback callback) {
        ((DelayedAction2) this.target).enqueue(new StoriesQuery(count, callback, 0));
    }

    /**
     * Closes the helper on the database thread, after the queries already queued.
     */
    public final void close() {
        // Like the open task, this goes straight to DbExecutor rather than through enqueue.
        DbExecutor.execute(new DelayedAction2(11, this.target));
    }

    // The network-cache role of a merged animation loader (DispatchWrapper.parseAnimation): the app
    // loads its animations from resources, so these only give that branch its types.
    public final File cacheDir() {
        return (File) this.holder;
    }

    public final File writeTempFile(String url, InputStream stream, Object fileType) throws IOException {
        // Always throws, so every network-cache write fails with the URL in the message.
        throw new IOException("No network cache for " + url);
    }

    public static String cacheFileName(String url, Object fileType, boolean isTemp) {
        return url.replaceAll("\\W+", "") + (isTemp ? ".temp" : "");
    }

    /**
     * Kind 3: a category was tapped in the category list. Kind 4: a reader theme was tapped.
     */
    @Override // app.adapters.RefreshListener
    public final void onCategoryClick(int position) {
        // Only kind 3 goes to the category list; any other kind treats target as a DetailActivity.
        switch (this.kind) {
            case 3:
                ((CategoryListActivity) this.target).onCategoryClick(position);
                return;
            default:
                // The position becomes the reader theme, saved as KEY_READER_THEME when the panel
                // closes and read by every page bind.
                ((DetailActivity) this.target).readerTheme = position;
                ((DetailActivity) this.target).applyTheme(position, true);
                return;
        }
    }

    /**
     * Kind 5: false means the adaptive banner did not load, so the article screen shows its own
     * banner.
     */
    @Override // app.ads.BooleanCallback
    public final void onResult(boolean result) {
        // A true result, meaning the adaptive banner loaded, does nothing.
        if (!result) {
            // target must be the DetailArticleTask whose activity owns adContainer.
            DetailArticleActivity activity = ((DetailArticleTask) this.target).activity;
            activity.showBannerAd(activity.adContainer);
        }
    }

    /**
     * Kind 22: continues the earlier task through the adapter that created this callback.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The adapter's result is returned unchanged as this continuation's result.
        return ((ForwardingAdapter) this.target).then(task);
    }
}
