/*
 * Page change callback for ViewPager2 whose type decides both what the listeners field holds and
 * how each event is handled. Types 0, 1 and 2 hold a detail, intro or main activity and update
 * that screen directly. Type 3, made by the no-argument constructor, holds a list of callbacks and
 * forwards events to each of them in list order. Scroll state changes are handled by types 0 and
 * 3, scroll offsets by type 3 alone, and page selection by every type.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.IntroActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Story;

import app.ads.AdsManager;
import app.ads.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Holds either the owning activity or, for type 3, an ArrayList of callbacks; every handler
     * casts it by type, so type and contents must agree.
     */
    public final Object listeners;

    public final int type;

    public PageChangeDispatcher() {
        super();
        this.type = 3;
        // Starts empty with room for three; callbacks may be added or removed between events but
        // not while an event is being dispatched.
        this.listeners = new ArrayList<>(3);
    }

    public PageChangeDispatcher(AppCompatActivity activity, int type) {
        super();
        this.type = type;
        this.listeners = activity;
    }

    private void ignoreScroll(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {

        switch (this.type) {
            case 0:
                DetailActivity activity = (DetailActivity) this.listeners;
                if (!activity.swipeQuoteToast) {
                    // Writes KEY_SWIPE_QUOTE_TOAST as true on every scroll state change while the
                    // in-memory flag is false; the in-memory flag itself is not changed here.
                    activity.holder.saveBoolean("KEY_SWIPE_QUOTE_TOAST", true);
                }
                break;
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.listeners) {
                        callback.onPageScrollStateChanged(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        switch (this.type) {
            case 0:
                break;
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.listeners) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {


        switch (this.type) {
            case 0:
                DetailActivity activity = (DetailActivity) this.listeners;
                // currentPos is set before the null checks, so it follows the selected page even
                // when no story is found there.
                activity.currentPos = position;
                if (activity.stories != null && activity.stories.get(position) != null) {
                    // The id is read back through currentPos, which equals position here; the
                    // timer, speech, favourite state and ad check all then refer to this story.
                    activity.storyId = String.valueOf(((Story) activity.stories.get(activity.currentPos)).getId());
                    activity.startReadTimer();
                    if (activity.ttsEnabled) {
                        activity.speakStory();
                    }

                    activity.refreshFavourite();
                    TextToSpeech speech = activity.tts;
                    // The interstitial-or-finish step is skipped while speech is playing and when
                    // no speech engine exists.
                    if (speech != null && !speech.isSpeaking()) {
                        AdsManager.showInterstitialOrFinish(activity, false);
                    }

                    AppUtils.logAnalyticsEvent(activity.firebaseAnalytics, activity.tag, "DETAIL_TEXT_QUOTE", "SWIPE");
                }
                break;

            case 1:
                IntroActivity intro = (IntroActivity) this.listeners;
                intro.updateIndicators(position);
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.listeners;
                // The selected dot wraps the page position over the dot count: with 5 dots, page 7
                // gives 7 % 5 = 2, so dot 2 gets the selected drawable and the rest the default;
                // the container must hold at least one dot.
                final int current = position % mainActivity.dotsContainer.getChildCount();
                final int dots = mainActivity.dotsContainer.getChildCount();

                for (int i = 0; i < dots; i++) {
                    ImageView dot = (ImageView) mainActivity.dotsContainer.getChildAt(i);
                    dot.setImageDrawable(ContextCompat.getDrawable(mainActivity.getApplicationContext(), i == current ? R.drawable.pager_dot_selected : R.drawable.pager_dot_default));
                }

                // Removing before posting restarts the delay, so the delayed task runs once,
                // delayMillis after the latest selection, rather than once per selection.
                mainActivity.handler.removeCallbacks(mainActivity.delayedTask);
                mainActivity.handler.postDelayed(mainActivity.delayedTask, mainActivity.delayMillis);
                break;
            // Type 3 lands here and forwards the selection to each registered callback.
            default:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.listeners) {
                        callback.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException(
                            "Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
        }
    }
}
