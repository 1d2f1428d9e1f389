/*
 * Holds the title and image views of a TrendingAdapter category tile. A tap anywhere on the row
 * becomes a position callback.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final AppCompatImageView imageView;
    public final TrendingAdapter adapter;

    public CategoryViewHolder(TrendingAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.titleView = view.findViewById(R.id.item_title_2);
        this.imageView = view.findViewById(R.id.item_image_2);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The position is passed without a RecyclerView.NO_POSITION check, so the listener may
        // receive -1 for a row that is being removed.
        if (adapter.categoryClickListener != null) {
            adapter.categoryClickListener.onCategoryClick(getBindingAdapterPosition());
        }
    }
}
