/*
 * Holds the title, description and image views of one onboarding slide. They are found once, when
 * the row view is created, so SlideAdapter only sets their content on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;
import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SlideViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView titleView;
    public final MaterialTextView descriptionView;
    public final ImageView imageView;

    public SlideViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.tv_title);
        this.descriptionView = view.findViewById(R.id.tv_desc);
        this.imageView = view.findViewById(R.id.iv_icon);
    }
}
