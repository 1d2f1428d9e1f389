/*
 * Holds the views of one row of TrendingAdapter and sends taps on the row or its view button to
 * the adapter's categoryClickListener with the row's position.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final AppCompatImageView imageView;
    public final TrendingAdapter adapter;

    public DetailViewHolder(TrendingAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        titleView = itemView.findViewById(R.id.tv_name);
        subtitleView = itemView.findViewById(R.id.trending_app_description);
        imageView = itemView.findViewById(R.id.ivAppIcon);
        priceView = itemView.findViewById(R.id.tv_price);

        MaterialButton viewBtn = itemView.findViewById(R.id.btnView);

        // The button and the whole row share this handler, so both report the same position and
        // the handler does not check which view was hit.
        viewBtn.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        RefreshListener listener = adapter.categoryClickListener;

        // Taps are dropped while no listener is set.
        if (listener != null) {

            listener.onCategoryClick(getBindingAdapterPosition());

        }
    }
}
