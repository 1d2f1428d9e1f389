/*
 * Holds the views of one topic row for ArticleAdapter mode 0 (title, icon, background and Lottie
 * animation) and reports a tap anywhere on the row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatImageView backgroundView;
    public final AppCompatImageView iconView;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final ArticleAdapter parentAdapter;

    public TopicViewHolder(ArticleAdapter articleAdapter, View view) {
        super(view);
        this.parentAdapter = articleAdapter;
        this.titleText = view.findViewById(R.id.categoryName);
        this.iconView = view.findViewById(R.id.categoryIcon);
        this.backgroundView = view.findViewById(R.id.categoryBackground);
        this.animationView = view.findViewById(R.id.categoryAnimation);
        // The whole row is clickable, not only the title or icon.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ArticleAdapter articleAdapter = this.parentAdapter;
        ItemClickListener itemClickListener = articleAdapter.onItemClickListener;
        // The listener gets the adapter position, the tapped view and the category at that
        // position. With no listener set, the tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getAdapterPosition(), view, articleAdapter.categories.get(getAdapterPosition()));
        }
    }
}
