/*
 * Holds the views of one story page; the fields are null after construction until
 * StoryAdapter.onCreateViewHolder fills them from the inflated layout.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public TextView quoteText;
    public TextView titleText;
    public TextView imageCreditText;
    public AppCompatImageView imageView;
    public RelativeLayout container;

    public QuoteViewHolder(View view) {
        super(view);
    }
}
