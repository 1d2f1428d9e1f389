package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ArticleListAdapter article cards. The whole row view is the click target.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView imageView;
    public final ArticleListAdapter adapter;

    public ArticleViewHolder(ArticleListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.titleView = view.findViewById(R.id.item_title);
        this.subtitleView = view.findViewById(R.id.item_subtitle);
        this.imageView = view.findViewById(R.id.item_image);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Native ad entries and rows with no position (being removed or re-laid out) never reach
        // the listener. Only Article rows are passed on.
        if (adapter.itemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            var item = adapter.items.get(getBindingAdapterPosition());
            if (item instanceof z2.NativeAd) return;
            adapter.itemClickListener.onItemClick(getBindingAdapterPosition(), view, item);
        }
    }
}
