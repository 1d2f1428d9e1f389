/*
 * Shows onboarding slides, one per row. Each time a row is bound, its image slides upward with a
 * delayed, decelerating animation.
 */
package app.adapters;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.models.OnboardingSlide;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class SlideAdapter extends RecyclerView.Adapter {

    public final List<OnboardingSlide> items;

    public SlideAdapter(ArrayList<OnboardingSlide> items){
        // The caller's list is kept rather than copied, so changes made to it show up here.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        var itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide, viewGroup, false);
        return new SlideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        var holder = (SlideViewHolder) viewHolder;
        var currentItem = items.get(pos);

        holder.titleView.setText(currentItem.getTitle());
        holder.descriptionView.setText(currentItem.getDescription());

        int imageRes = currentItem.getImage();
        holder.imageView.setImageResource(imageRes);

        // The target is translationY -50 pixels, which is an absolute position. A holder that is
        // already at -50 doesn't move again when rebound.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.imageView);
        animator.translationY(-50.0F);
        // start delay, interpolator and start go straight to the animated view
        Reference viewRef = new java.lang.ref.WeakReference<View>(holder.imageView); // the animator's own view reference
        View delayedView = (View) viewRef.get();
        if (delayedView != null) {
            // The image waits 600 ms, then moves for 1000 ms with a DecelerateInterpolator factor
            // of 1.2.
            delayedView.animate().setStartDelay(600L);
        }
        animator.setDuration(1000L);
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.2f);
        View interpolatedView = (View) viewRef.get();
        if (interpolatedView != null) {
            interpolatedView.animate().setInterpolator(interpolator);
        }
        View startedView = (View) viewRef.get();
        if (startedView != null) {
            // start() comes after every setting, so the translation begins with the delay,
            // duration and interpolator already in place.
            startedView.animate().start();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
