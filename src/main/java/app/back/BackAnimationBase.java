/*
 * Shared base for back-gesture animators that act on one view. It reads the easing curve and three
 * durations from the view's theme once, at construction. When the easing attribute is missing it
 * falls back to a cubic curve with control points (0,0) and (0,1).
 */
package app.back;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class BackAnimationBase {
    public final View view;
    public BackEventCompat backEvent;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Interpolator and durations come from theme attributes, with fallbacks
        this.interpolator = com.google.android.material.motion.MotionUtils.resolveThemeInterpolator(
                context,
                com.galnonia.englishstories.R.attr.motionEasingStandardDecelerateInterpolator,
                PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        // Missing theme attributes fall back to 300, 150 and 100 milliseconds for the long, medium
        // and short durations.
        this.longDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(
                context, com.galnonia.englishstories.R.attr.motionDurationMedium2, 300);
        this.mediumDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(
                context, com.galnonia.englishstories.R.attr.motionDurationShort3, 150);
        this.shortDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(
                context, com.galnonia.englishstories.R.attr.motionDurationShort2, 100);
    }
}
