/*
 * Binds the menu row views for a StoryListAdapter. Taps on four link rows and on the arrow
 * container all go to one listener, together with the row's entry.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView arrowView;
    public final StoryListAdapter adapter;

    public MenuViewHolder(StoryListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.titleView = view.findViewById(R.id.menu_title);
        this.subtitleView = view.findViewById(R.id.menu_subtitle);
        this.iconView = view.findViewById(R.id.menu_icon);

        // Only the container gets a click listener; arrowView itself is not a click target.
        var arrowContainer = view.findViewById(R.id.iv_arrow_container);
        this.arrowView = view.findViewById(R.id.iv_arrow);

        var moreSongs = view.findViewById(R.id.ll_more_songs);
        var moreApps = view.findViewById(R.id.ll_more_apps);
        var aboutApp = view.findViewById(R.id.ll_about);
        var privacy = view.findViewById(R.id.ll_privacy);

        // All five targets share this one handler. The listener can tell them apart through the
        // view argument.
        moreSongs.setOnClickListener(this);
        moreApps.setOnClickListener(this);
        aboutApp.setOnClickListener(this);
        privacy.setOnClickListener(this);
        arrowContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            // The binding position must be a valid index into adapter.items for this lookup to
            // work. A z2.NativeAd entry stops here without a callback.
            var item = adapter.items.get(getBindingAdapterPosition());
            if (item instanceof z2.NativeAd) return;
            adapter.onItemClickListener.onItemClick(getBindingAdapterPosition(), view, item);
        }
    }
}
