package app.adapters;

import R.S_2;
import R.b0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.Slide;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one Slide per row. The caller's list is kept as is, so later changes to it show up on the
 * next bind.
 */
public final class SlideAdapter extends r0.v_2 {

    public final List<Slide> items;

    public SlideAdapter(ArrayList<Slide> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder g(ViewGroup viewGroup, int viewType) {
        var itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide, viewGroup, false);
        // Nothing is bound here; every field is set per row in f().
        return new SlideViewHolder(itemView);
    }

    @Override
    public void f(RecyclerView.ViewHolder viewHolder, int pos) {
        var holder = (SlideViewHolder) viewHolder;
        var currentItem = items.get(pos);

        holder.titleView.setText(currentItem.getTitle());
        holder.descriptionView.setText(currentItem.getDescription());

        int imageRes = currentItem.getImage();
        holder.imageView.setImageResource(imageRes);

        // A new animation runs on every bind, including each time a recycled holder is reused.
        b0_2 animator = S_2.a(holder.imageView);
        animator.e(-50.0F);
        // start delay, interpolator and start go straight to the animated view
        Reference viewRef = animator.a;
        View delayedView = (View) viewRef.get();
        if (delayedView != null) {
            delayedView.animate().setStartDelay(600L);
        }
        // Sets 600 ms of delay on the view's own animator before the remaining settings.
        animator.c(1000L);
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.2f);
        View interpolatedView = (View) viewRef.get();
        if (interpolatedView != null) {
            interpolatedView.animate().setInterpolator(interpolator);
        }
        View startedView = (View) viewRef.get();
        if (startedView != null) {
            // start() comes last so the delay and the 1.2 deceleration factor apply before the
            // animation begins.
            startedView.animate().start();
        }
    }

    @Override
    public int a() {
        return items.size();
    }
}
