package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.recycler.ItemHolder;

/**
 * Holds the views of one story item. StoryAdapter fills every field in onCreateViewHolder.
 */
public final class QuoteViewHolder extends ItemHolder {
    public TextView quoteText;
    public TextView titleText;
    public TextView shareButton;
    public AppCompatImageView imageView;
    public RelativeLayout container;

    public QuoteViewHolder(View view) {
        super(view);
    }
}
