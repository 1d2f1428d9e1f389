/*
 * Feeds a ViewPager2 with one page per Story in stories, showing each title rendered from HTML and
 * an image set through AdsManager. Binding the final page posts scrollRunnable to viewPager, and
 * StoryViewHolder handles taps using the listener passed at creation.
 */
package app.adapters;

import com.galnonia.englishstories.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdsManager;
import app.codec.DispatchTask;

import com.galnonia.englishstories.models.Story;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class StoryPagerAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to Story when bound.
     */
    public ArrayList stories;
    public Context context;
    public ViewPager2 viewPager;
    public DispatchTask scrollRunnable;
    public ClickHandler listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_pager, parent, false);
        return new StoryViewHolder(this, view, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoryViewHolder holder = (StoryViewHolder) viewHolder;
        Story story = (Story) stories.get(position);
        if (story != null) {
            String title = story.getTitle();
            // A null story or an empty title leaves the text view as it was.
            if (title != null && !title.isEmpty()) {
                holder.titleView.setText(Html.fromHtml(title));
            }
        }
        Context context = holder.adapter.context;
        // Without a context the image is not set.
        if (context != null) {
            AdsManager.setBackground(context, holder.imageView, -1, AdsManager.admobEnabled);
        }

        // Reaching the last page schedules the scroll task
        if (position == stories.size() - 1) {

            // Posting defers the task to the view's message queue instead of running it during the
            // bind, and it is posted again each time the last page is bound.
            viewPager.post(scrollRunnable);
        }
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }
}
