/*
 * Handles a tap on a story page by opening DetailActivity for that story. The click copies the
 * host activity's page list into MainActivity.storyList, then reads the story at the tapped
 * position from it and passes its fields as intent extras. Any exception inside the try is logged
 * instead of thrown.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AppUtils;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Story;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView = null;
    public AppCompatImageView imageView = null;
    public final ClickHandler host;
    public final StoryPagerAdapter adapter;

    public StoryViewHolder(StoryPagerAdapter adapter, View itemView, ClickHandler host) {
        super(itemView);

        this.adapter = adapter;

        titleView = itemView.findViewById(R.id.story_pager_title);
        imageView = itemView.findViewById(R.id.ivImage);
        this.host = host;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        // The host must be a MainActivity; this cast sits outside the try, so a different host
        // makes the click throw.
        MainActivity activity = (MainActivity) this.host;
        try {
            MainActivity.storyList = activity.viewPagerItems;

            AppUtils.vibrateShort(activity);
            activity.viewPagerItems.size();

            ArrayList storyList = MainActivity.storyList;
            // With an empty or null list nothing opens and no event is logged.
            if (storyList != null && storyList.size() > 0) {
                Story story = (Story) MainActivity.storyList.get(position);
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("STORY_POS", position);
                // String.valueOf turns a null title into the text "null" rather than a null extra,
                // while the author is passed as it is.
                intent.putExtra("STORY_TITLE", String.valueOf(story.getTitle()));
                intent.putExtra("STORY_DESCRIPTION", String.valueOf(story.getDescription()));
                intent.putExtra("STORY_AUTHOR", (story).getAuthor());
                intent.putExtra("STORY_ID", String.valueOf(story.getId()));
                intent.putExtra("STORY_READ", String.valueOf(story.getRead()));
                intent.putExtra("STORY_FAVOURITE", String.valueOf(story.getFavourite()));
                activity.startActivity(intent);

                // The event is logged only after startActivity returns normally.
                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "DASHBOARD", "VIEWPAGER_TAP");

            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }
}
