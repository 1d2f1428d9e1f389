package app.back;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import interpolation.PathInterpolatorCompat;

/**
 * Shared base for back-gesture animations: the target view, the latest back event and themed
 * timing values.
 */
public abstract class BackAnimationBase {
    public final View view;
    /**
     * The only mutable field; it stays null until code outside this constructor assigns it.
     */
    public BackEventCompat backEvent;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Interpolator and durations come from theme attributes, with fallbacks
        this.interpolator = com.bumptech.glide.d_2.t(
                context,
                2130969514,
                PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        // Each duration is in milliseconds; the third argument is the value used when the theme
        // gives none.
        this.longDuration = com.bumptech.glide.d_2.s(
                context, 2130969497, 300);
        this.mediumDuration = com.bumptech.glide.d_2.s(
                context, 2130969502, 150);
        this.shortDuration = com.bumptech.glide.d_2.s(
                context, 2130969501, 100);
    }
}
