/*
 * Shows one "Sample" row per typeface, each rendered in its own font. The row at selectedPosition
 * is highlighted with a blue rounded background and white text. FontSampleViewHolder moves
 * selectedPosition on tap and rebinds the list.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public RefreshListener onItemClickListener;
    public int selectedPosition;
    public Typeface[] typefaces;

    @Override
    public final int getItemCount() {
        // typefaces must be set before the list is shown, since its length is the row count.
        return this.typefaces.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int textColor;
        FontSampleViewHolder holder = (FontSampleViewHolder) viewHolder;
        TextView textView = holder.nameText;
        textView.setText("Sample");
        textView.setTypeface(this.typefaces[position]);
        int selected = this.selectedPosition;

        Context context = this.context;
        // Rows that are not selected get the plain background and colour back, so a recycled
        // holder loses an old highlight.
        if (selected == position) {
            textView.setBackgroundResource(R.drawable.bg_rounded_blue);
            textColor = context.getResources().getColor(R.color.white);
        } else {
            textView.setBackgroundResource(R.color.font_item_background);
            textColor = context.getResources().getColor(R.color.color_3);
        }
        textView.setTextColor(textColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FontSampleViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_font, viewGroup, false));
    }
}
