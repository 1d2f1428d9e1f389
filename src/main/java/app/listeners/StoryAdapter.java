package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsManager;
import app.ads.AppUtils;
import app.clouddb.CloudDatabase;
import app.clouddb.DbReference;
import app.core.ForwardingAdapter;
import app.dbcheck.PathValidator;
import app.dbcore.DbPath;
import app.dbcore.RepoManager;
import app.dbcore.RunLoop;
import app.dbkeys.ChildKeys;
import app.dbrepo.DatabaseRepo;
import app.imagecache.CachePolicy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import app.tasks.IndexedTask;
import app.worker.TaskCompletionHolder;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.models.Story;

/**
 * Binds stories from DetailActivity.storyList. The item count is zero while that list is null.
 */
public final class StoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final DetailActivity activity;

    public StoryAdapter(DetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558626, parent, false);

        QuoteViewHolder holder = new QuoteViewHolder(view);
        holder.container = null;
        holder.quoteText = null;
        holder.titleText = null;
        holder.shareButton = null;
        holder.imageView = null;

        holder.quoteText = view.findViewById(R.id.code);
        holder.titleText = view.findViewById(R.id.quote_title);
        holder.shareButton = view.findViewById(R.id.buttonShare);
        holder.imageView = view.findViewById(R.id.triangle);
        holder.container = view.findViewById(R.id.Main);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuoteViewHolder viewHolder = (QuoteViewHolder) holder;

        // Size, theme and typeface are reapplied on every bind, so recycled views pick up the
        // activity's current settings.
        activity.applyTextSize(activity.textSizeLevel, false);
        viewHolder.quoteText.setTextSize(activity.descriptionTextSize);
        viewHolder.titleText.setTextSize(activity.titleTextSize);

        activity.applyColorTheme(activity.themeLevel, false);
        viewHolder.quoteText.setTextColor(activity.getResources().getColor(activity.textColorRes));
        viewHolder.titleText.setTextColor(activity.getResources().getColor(activity.textColorRes));
        viewHolder.shareButton.setTextColor(activity.getResources().getColor(activity.textColorRes));
        viewHolder.container.setBackgroundColor(activity.getResources().getColor(activity.backgroundColorRes));

        viewHolder.quoteText.setTypeface(activity.typeface);
        viewHolder.titleText.setTypeface(activity.typeface);
        viewHolder.shareButton.setTypeface(activity.typeface);

        // The bound story is written into the activity's title, description and id fields. If the
        // list is missing, values from the previous bind are reused.
        if (activity.storyList != null && activity.storyList.get(position) != null) {
            Story story = (Story) activity.storyList.get(position);
            activity.title = story.getTitle();
            activity.description = story.getDescription();
            activity.storyId = story.getId();
        }

        if (activity.description != null) {
            activity.description = activity.description.trim();
            activity.description = AppUtils.replaceBrTags(activity.description);
            // Converts literal backslash-n sequences in the stored text into real line breaks.
            activity.description = activity.description.replace("\\n", System.getProperty("line.separator"));
            viewHolder.titleText.setText(activity.title);
            viewHolder.quoteText.setText(activity.description);
        }

        if (activity.statusFlag.equals("1"))
            activity.getClass();

        viewHolder.quoteText.setOnTouchListener(new TouchHandler(0, this));

        // The share button only gets a listener while ads are loaded, so otherwise it does
        // nothing.
        if (AdsManager.loaded)
            viewHolder.shareButton.setOnClickListener(new ActionClickListener2(5, this));

        boolean areAdsLoaded = AdsManager.loaded;
        // The remote image and background lookup run only when images are on, ads are loaded, a
        // story id is set and the image view exists. In every other case the placeholder is shown.
        if (activity.imagesEnabled && areAdsLoaded && activity.storyId != -1 && viewHolder.imageView != null) {
            try {
                String imagePath = "story_images/" + activity.storyId + ".jpg";
                com.google.firebase.storage.f_2 storageReference =
                        com.google.firebase.storage.c_2.a().c().a(imagePath);

                ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.e(activity.context)
                        // Reference to an image file in Cloud Storage
                        .r(storageReference)
                        .e(CachePolicy.DEFAULT))
                        .g(2131230930))
                        .M(viewHolder.imageView);
            } catch (Exception e) {
                // If the storage reference or the load request throws, the placeholder drawable is
                // shown instead.
                viewHolder.imageView.setImageResource(2131230930);
                AppUtils.logException(e);
            }

            int storyId = activity.storyId;
            CloudDatabase database = activity.database;
            ForwardingAdapter mCallback = new ForwardingAdapter(this, 2, viewHolder);

            // The repo is created lazily under the database lock, so concurrent binds never create
            // two of them.
            synchronized (database) {
                if (database.repo == null) {
                    database.repo = RepoManager.createRepo(database.app, database.config);
                }
            }
            DatabaseRepo firebaseDatabase = database.repo;

            DbPath rootReference = DbPath.ROOT;
            ChildKeys child = ChildKeys.DEFAULT_KEY;
            // Each key is checked with the root-level rule when the path is empty and with the
            // ordinary child rule otherwise, which builds the path story_bg/<storyId>.
            if (rootReference.isEmpty())
                PathValidator.validateRootKey("story_bg");
            else
                PathValidator.validateKey("story_bg");

            rootReference = rootReference.child(new DbPath("story_bg"));

            String storyKey = String.valueOf(storyId);
            // String.valueOf of an int is never null, so this throw cannot happen.
            if (storyKey == null) {
                throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
            }
            if (rootReference.isEmpty())
                PathValidator.validateRootKey(storyKey);
            else
                PathValidator.validateKey(storyKey);

            rootReference = rootReference.child(new DbPath(storyKey));
            DbReference dbHelper = new DbReference(firebaseDatabase, rootReference);

            // reads the value on the database run loop and reports the result to mCallback
            TaskCompletionHolder holder2 = new TaskCompletionHolder();
            IndexedTask queryTask = new IndexedTask(firebaseDatabase, dbHelper, holder2, firebaseDatabase, 19, false);
            RunLoop runLoop = (RunLoop) firebaseDatabase.runLoop;
            // The read is executed on the repo's run loop executor. Its result is delivered
            // through holder2's task to the listener added below.
            runLoop.scheduler.executor.execute(queryTask);
            holder2.task.addListener(new TaskResultHandler(2, mCallback));
        } else {
            com.bumptech.glide.b_2.e(activity.context).s(2131230930).M(viewHolder.imageView);
        }
    }

    @Override
    public final int getItemCount() {
        return activity.storyList != null ? activity.storyList.size() : 0;
    }
}
