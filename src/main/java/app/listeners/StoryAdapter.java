/*
 * Creates and binds the story pages shown by DetailActivity, reading styling and story data from
 * the activity and writing the current story's title, description and id back into it. Each bind
 * styles the text from the reader settings, fills in the text and attaches touch and click
 * listeners. When allowed, it also loads the story's image from Cloud Storage and starts a
 * database read under story_bg/<id>, whose result goes to a ForwardingAdapter. The page count
 * follows activity.stories.
 */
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import app.tasks.IndexedTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.models.Story;

public final class StoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final DetailActivity activity;

    public StoryAdapter(DetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without being attached to parent, because the RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_story_page, parent, false);

        QuoteViewHolder holder = new QuoteViewHolder(view);
        // The views are looked up once per holder here, so each later bind reuses them without
        // searching again.
        holder.quoteText = view.findViewById(R.id.code);
        holder.titleText = view.findViewById(R.id.quote_title);
        holder.imageCreditText = view.findViewById(R.id.buttonShare);
        holder.imageView = view.findViewById(R.id.triangle);
        holder.container = view.findViewById(R.id.Main);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuoteViewHolder viewHolder = (QuoteViewHolder) holder;

        // applyFont and applyTheme run on every bind, before currentTypeface, accentColorRes and
        // themeColorRes are read below, so each page uses the reader settings in effect at bind
        // time.
        activity.applyFont(activity.readerFont, false);
        viewHolder.quoteText.setTextSize(activity.fontSize);
        viewHolder.titleText.setTextSize(activity.lineHeight);

        activity.applyTheme(activity.readerTheme, false);
        viewHolder.quoteText.setTextColor(activity.getResources().getColor(activity.accentColorRes));
        viewHolder.titleText.setTextColor(activity.getResources().getColor(activity.accentColorRes));
        viewHolder.imageCreditText.setTextColor(activity.getResources().getColor(activity.accentColorRes));
        viewHolder.container.setBackgroundColor(activity.getResources().getColor(activity.themeColorRes));

        viewHolder.quoteText.setTypeface(activity.currentTypeface);
        viewHolder.titleText.setTypeface(activity.currentTypeface);
        viewHolder.imageCreditText.setTypeface(activity.currentTypeface);

        // The story's title, description and id go into shared fields on the activity. When the
        // list or the entry is null, the values from the previous bind remain and are shown again.
        if (activity.stories != null && activity.stories.get(position) != null) {
            Story story = (Story) activity.stories.get(position);
            activity.storyTitle = story.getTitle();
            activity.storyDescription = story.getDescription();
            activity.currentStoryId = story.getId();
        }

        // When there is no description, both text views keep their old text, and that includes the
        // title.
        if (activity.storyDescription != null) {
            activity.storyDescription = activity.storyDescription.trim();
            activity.storyDescription = AppUtils.replaceBrTags(activity.storyDescription);
            // Replaces each stored two-character sequence of a backslash followed by n with the
            // platform line separator, so stored text One, backslash, n, Two is shown on two
            // lines.
            activity.storyDescription = activity.storyDescription.replace("\\n", System.getProperty("line.separator"));
            viewHolder.titleText.setText(activity.storyTitle);
            viewHolder.quoteText.setText(activity.storyDescription);
        }

        if (activity.storyRead.equals("1"))
            activity.getClass();

        // A touch on the story text first closes the reader settings panel if it is open, through
        // TouchHandler type 0.
        viewHolder.quoteText.setOnTouchListener(new TouchHandler(0, this));

        // The image credit only gets a listener while story backgrounds are enabled, so otherwise
        // it does nothing.
        if (AdsManager.bgEnabled)
            viewHolder.imageCreditText.setOnClickListener(new NavigationClickListener(5, this));

        boolean storyBgEnabled = AdsManager.bgEnabled;
        // The remote image and background lookup run only when the network is on, story
        // backgrounds are enabled, a story id is set and the image view exists. In every other
        // case the placeholder is shown.
        if (activity.networkAvailable && storyBgEnabled && activity.currentStoryId != -1 && viewHolder.imageView != null) {
            try {
                // For story id 42 the Storage path is story_images/42.jpg. Glide loads it with
                // automatic disk caching and shows the placeholder if the load fails.
                String imagePath = "story_images/" + activity.currentStoryId + ".jpg";
                com.google.firebase.storage.StorageReference storageReference =
                        com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child(imagePath);

                com.bumptech.glide.Glide.with(activity.activityContext)
                        // Reference to an image file in Cloud Storage
                        .load(storageReference)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.story_image_placeholder)
                        .into(viewHolder.imageView);
            } catch (Exception e) {
                // Reached when building the reference or starting the load throws. The placeholder
                // is shown, and the database lookup below still runs.
                viewHolder.imageView.setImageResource(R.drawable.story_image_placeholder);
                AppUtils.logException(e);
            }

            int storyId = activity.currentStoryId;
            CloudDatabase database = activity.cloudDatabase;
            ForwardingAdapter imageInfoCallback = new ForwardingAdapter(this, 2, viewHolder);

            // The repo is created lazily while holding the database object's lock, so concurrent
            // binds create at most one repo and later binds reuse it.
            synchronized (database) {
                if (database.repo == null) {
                    database.repo = RepoManager.createRepo(database.app, database.config);
                }
            }
            DatabaseRepo firebaseDatabase = database.repo;

            DbPath rootReference = DbPath.ROOT;
            ChildKeys child = ChildKeys.DEFAULT_KEY;
            // An empty path gets the root-key check and a non-empty one gets the ordinary key
            // check; the same rule is applied again to the story key below.
            if (rootReference.isEmpty())
                PathValidator.validateRootKey("story_bg");
            else
                PathValidator.validateKey("story_bg");

            rootReference = rootReference.child(new DbPath("story_bg"));

            String storyKey = String.valueOf(storyId);
            if (storyKey == null) {
                throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
            }
            if (rootReference.isEmpty())
                PathValidator.validateRootKey(storyKey);
            else
                PathValidator.validateKey(storyKey);

            // For story id 42 the reference now points at story_bg/42.
            rootReference = rootReference.child(new DbPath(storyKey));
            DbReference dbHelper = new DbReference(firebaseDatabase, rootReference);

            // reads the value on the database run loop and reports the result to imageInfoCallback
            TaskCompletionSource readResult = new TaskCompletionSource();
            IndexedTask queryTask = new IndexedTask(firebaseDatabase, dbHelper, readResult, firebaseDatabase, 19, false);
            RunLoop runLoop = (RunLoop) firebaseDatabase.runLoop;
            // The read is executed on the repo's run loop executor. Its result is delivered
            // through readResult's task to the listener added below.
            runLoop.scheduler.executor.execute(queryTask);
            // The completed read goes through TaskResultHandler type 2 to the ForwardingAdapter
            // built above, which was given this adapter and this view holder.
            readResult.getTask().addOnCompleteListener(new TaskResultHandler(2, imageInfoCallback));
        } else {
            // When the lookup is skipped, the page shows only the placeholder drawable, loaded
            // through Glide like the remote image.
            com.bumptech.glide.Glide.with(activity.activityContext).load(Integer.valueOf(R.drawable.story_image_placeholder)).into(viewHolder.imageView);
        }
    }

    @Override
    public final int getItemCount() {
        // A null stories list counts as empty, so there are no pages.
        return activity.stories != null ? activity.stories.size() : 0;
    }
}
