/*
 * Shows a list of color swatches, one row per entry in names, and marks the row at
 * selectedPosition with a check icon. ColorOptionViewHolder holds each row's views and, on a tap,
 * writes selectedPosition and asks for a full rebind, so this class only reads that field.
 */
package app.adapters;

import com.galnonia.englishstories.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Only its length is read here, where it sets the row count.
     */
    public String[] names;
    public RefreshListener listener;
    /**
     * An int field starts at 0, so until it is set the first row shows the check.
     */
    public int selectedPosition;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reader_theme, parent, false);
        return new ColorOptionViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int[] colors = new int[]{
                R.color.reader_bg_white,
                R.color.reader_bg_cream,
                R.color.reader_bg_mint,
                R.color.reader_bg_sky,
                R.color.reader_bg_sepia,
                R.color.reader_bg_paper,
                R.color.reader_bg_night,
                R.color.reader_dark
        };

        // Colors repeat every eight items
        int colorIndex = position % 8;

        // For example, position 10 gives 10 % 8 = 2, so the row gets the mint background.
        int color = colors[colorIndex];
        ColorOptionViewHolder holder = (ColorOptionViewHolder) viewHolder;
        holder.titleView.setBackgroundResource(color);

        AppCompatImageView iconImg = holder.iconView;
        // Recycled holders may still show the icon, so the else branch hides it on every other
        // row.
        if (selectedPosition == position) {
            iconImg.setImageResource(R.drawable.ic_theme_selected);
            iconImg.setVisibility(View.VISIBLE);
        } else {
            iconImg.setVisibility(View.GONE);
        }

    }

    @Override
    public final int getItemCount() {
        return names.length;
    }
}
