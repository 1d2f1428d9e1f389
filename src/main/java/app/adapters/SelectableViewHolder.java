/*
 * Binds the title and icon of one ArticleAdapter row and reports taps on it through the adapter's
 * onItemClickListener.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ArticleAdapter; a tap passes getBindingAdapterPosition() and the category at getBindingAdapterPosition() to the adapter's
 * listener.
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final ArticleAdapter adapter;

    public SelectableViewHolder(ArticleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = itemView.findViewById(R.id.category_tile_title);
        iconView = itemView.findViewById(R.id.iv_icon);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ItemClickListener listener = adapter.onItemClickListener;
        // Nothing happens when no listener is set; otherwise the tapped view is passed along with
        // the position, and the same position indexes adapter.categories, so that list must cover
        // every bound row.
        if (listener != null) {
            listener.onItemClick(getBindingAdapterPosition(), v, adapter.categories.get(getBindingAdapterPosition()));
        }
    }
}
