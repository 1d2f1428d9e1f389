/*
 * Binds one swatch row for ColorAdapter and handles its taps, writing the selection back into the
 * shared adapter fields.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one color option; a tap notifies the listener and stores getBindingAdapterPosition() as the selection.
 */
public final class ColorOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final ColorAdapter adapter;

    public ColorOptionViewHolder(ColorAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        TextView subtitleTextView = itemView.findViewById(R.id.tvSubcategoryName);
        titleView = itemView.findViewById(R.id.theme_option_swatch);
        iconView = itemView.findViewById(R.id.iv_category_icon);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap neither moves the selection nor redraws.
        RefreshListener listener = adapter.listener;

        if (listener != null) {
            // The listener runs before selectedPosition changes, so during the call the adapter
            // still holds the previous selection.
            listener.onCategoryClick(getBindingAdapterPosition());

            adapter.selectedPosition = getBindingAdapterPosition();
            // A full rebind lets onBindViewHolder hide the old check and show the new one.
            adapter.notifyDataSetChanged();
        }
    }
}
