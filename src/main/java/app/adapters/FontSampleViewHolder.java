/*
 * Holds one font sample row and handles a tap anywhere on it by reporting its position and moving
 * the adapter's selection there.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FontSampleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final FontAdapter parentAdapter;

    public FontSampleViewHolder(FontAdapter fontAdapter, View view) {
        super(view);
        this.parentAdapter = fontAdapter;
        this.nameText = view.findViewById(R.id.fontModelName);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.parentAdapter;
        RefreshListener refreshListener = fontAdapter.onItemClickListener;
        // Without a listener the tap is ignored and the selection stays where it was.
        if (refreshListener != null) {
            refreshListener.onCategoryClick(getAdapterPosition());
            fontAdapter.selectedPosition = getLayoutPosition();
            // Rebinding every row clears the old highlight as well as drawing the new one.
            fontAdapter.notifyDataSetChanged();
        }
    }
}
