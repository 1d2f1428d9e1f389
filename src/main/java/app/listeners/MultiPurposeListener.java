/*
 * Serves three unrelated callbacks through four Object fields. As a rating listener it writes the
 * new rating into a one-element array, shows a matching emoji and pulses a button for high
 * ratings. As a component factory it builds an AnalyticsComponent from four executor qualifiers.
 * As a task callback it completes a TaskCompletionSource with the first result and posts later
 * results to an executor.
 */
package app.listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import app.ads.AppUtils;
import analyticscore.AnalyticsComponent;
import com.google.android.gms.tasks.Task;
import components.ComponentRegistrar;
import components.TaskExecutor;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.firebase.FirebaseApp;
import events.ComponentListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import injection.ComponentInstantiator;
import injection.ExecutorQualifier;
import container.ComponentContainer;
import subscribers.Subscriber;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared by several callbacks; each one reads the four fields as different types.
public final class MultiPurposeListener implements RatingBar.OnRatingBarChangeListener, ComponentRegistrar, ComponentInstantiator {
    public final Object activity;
    public final Object button;
    public final Object imageView;
    public final Object ratings;


    /**
     * Parameter order is activity, ratings, imageView, button, which differs from the field
     * declaration order, so callers must pass values in this order.
     */
    public MultiPurposeListener(Object activity, Object ratings, Object imageView, Object button) {
        this.activity = activity;
        this.ratings = ratings;
        this.imageView = imageView;
        this.button = button;
    }

    @Override
    public void onRatingChanged(float rating) {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.getClass();
        float[] lastRating = (float[]) ratings;
        // The value is written into the caller's array, so any other code holding that same array
        // sees the latest rating at index 0.
        lastRating[0] = rating;
        AppCompatImageView appCompatImageView = (AppCompatImageView) imageView;
        // Exact float comparison matches whole-star values only; a half-star value such as 2.5
        // matches no branch and leaves the previous emoji showing.
        if (rating == 1.0f) {
            appCompatImageView.setImageResource(R.drawable.ic_emoji_one);
        } else if (rating == 2.0f) {
            appCompatImageView.setImageResource(R.drawable.ic_emoji_two);
        } else if (rating == 3.0f) {
            appCompatImageView.setImageResource(R.drawable.ic_emoji_three);
        } else if (rating == 4.0f) {
            appCompatImageView.setImageResource(R.drawable.ic_emoji_four);
        } else if (rating == 5.0f) {
            appCompatImageView.setImageResource(R.drawable.ic_emoji_five);
        }
        // Any rating above 3, for example 4, 5 or 3.5, pulses the button with repeat(3) and a 1000
        // ms duration; 3 or below leaves it still.
        if (rating > 3.0f) {
            YoYo.with(Techniques.Pulse).duration(1000L).repeat(3).playOn((MaterialButton) button);
        }
        AppUtils.vibrateShort(mainActivity);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // In this role, activity, ratings and imageView are qualifiers for three Executors and
        // button for a ScheduledExecutorService, looked up in the order the AnalyticsComponent
        // constructor takes them.
        return new AnalyticsComponent((FirebaseApp) componentContainer.getComponent(FirebaseApp.class), componentContainer.getProvider(Subscriber.class), (Executor) componentContainer.getQualified((ExecutorQualifier) activity), (Executor) componentContainer.getQualified((ExecutorQualifier) ratings), (Executor) componentContainer.getQualified((ExecutorQualifier) imageView), (ScheduledExecutorService) componentContainer.getQualified((ExecutorQualifier) button));
    }

    @Override
    public void onTaskResult(Object obj) {
        Task taskResult = (Task) obj;
        ComponentListener componentListener = (ComponentListener) activity;
        componentListener.getClass();
        // compareAndSet lets only the first call switch false to true, even across threads; every
        // later result goes to the executor in a BackgroundTask with index 9.
        if (!((AtomicBoolean) ratings).compareAndSet(false, true)) {
            ((TaskExecutor) button).post(new BackgroundTask(componentListener, 9, taskResult));
            return;
        }
        TaskCompletionSource taskCompletionHolder = (TaskCompletionSource) imageView;
        // hardAssert checks that the source is not yet complete before the one-time setResult.
        com.google.firebase.firestore.util.Assert.hardAssert(!taskCompletionHolder.getTask().isComplete(), "Already fulfilled first user task");
        taskCompletionHolder.setResult(taskResult);
    }
}
