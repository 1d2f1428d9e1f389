/*
 * Countdown timer for the detail screen that, when it finishes, marks the story being read as
 * read; ticks do nothing. On finish it locates the current story in the activity's list, records
 * its read and favourite values on the activity, and queues a database update setting STATUS to 1
 * unless the story is already read. It also marks the matching entry in the shared story list and
 * logs a READ_FULL_STORY event.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.os.CountDownTimer;

import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Story;

import app.core2.DelayedAction2;
import app.ads.AppUtils;
import app.db.DbExecutor;
import app.db.DbRunnable;
import app.db.UpdateStoryTask;
import app.ui.dispatch.DataRepository;

public final class StoryTimer extends CountDownTimer {
    public final DetailActivity activity;

    public StoryTimer(DetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        DetailActivity ref = this.activity;
        // The result is unused; the call throws NullPointerException if the activity is null,
        // before anything else runs.
        ref.getClass();

        try {
            Story foundStory = null;
            Story currentStory = null;
            // Both lookups need a non-empty list; with no stories both stay null and the else
            // branch updates by the stored storyId.
            if (ref.stories != null && ref.stories.size() > 0) {
                foundStory = ref.findStoryById();
                currentStory = (Story) ref.stories.get(ref.currentPos);
            }

            if (currentStory != null) {
                DataRepository repository = ref.repository;
                ref.storyRead = currentStory.getRead();
                String storyId = String.valueOf(currentStory.id);
                ref.storyFavourite = currentStory.favourite;
                // An update is queued only when read is not exactly the string 1; read must not be
                // null for this comparison.
                if (!ref.storyRead.equals("1")) {
                    repository.getClass();
                    UpdateStoryTask update = new UpdateStoryTask("STATUS", "1", storyId);
                    // The repository's target is cast to DelayedAction2 and passed with the update
                    // to DbRunnable using code 1, which DbExecutor then runs.
                    DelayedAction2 action = (DelayedAction2) repository.target;
                    action.getClass();
                    DbExecutor.execute(new DbRunnable(action, update, 1));
                }

                if (MainActivity.storyList != null && foundStory != null) {
                    // The found story's type id is used as the index into MainActivity.storyList,
                    // so the shared entry at that index is set to read.
                    int typeId = foundStory.getTypeId();
                    if (MainActivity.storyList.get(typeId) != null) {
                        ((Story) MainActivity.storyList.get(typeId)).setRead("1");
                    }
                }
            } else {
                // Without a current story the update is still queued, unconditionally, for the id
                // stored on the activity.
                DataRepository repository = ref.repository;
                String storyId = ref.storyId;
                repository.getClass();
                UpdateStoryTask update = new UpdateStoryTask("STATUS", "1", storyId);
                DelayedAction2 action = (DelayedAction2) repository.target;
                action.getClass();
                DbExecutor.execute(new DbRunnable(action, update, 1));
            }

            AppUtils.logAnalyticsEvent(ref.firebaseAnalytics, ref.tag, "DETAIL_TEXT_QUOTE", "READ_FULL_STORY");
        } catch (Exception e) {
            // Any failure shows a generic error, dismisses the loading dialog and is logged; the
            // analytics event is then skipped.
            AppUtils.showSnackbar(-1, ref.rootLayout, ref.bannerLayout, ref.getResources().getString(R.string.error_generic));
            AppUtils.dismissSafely(ref.loadingDialog);
            AppUtils.logException(e);
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
