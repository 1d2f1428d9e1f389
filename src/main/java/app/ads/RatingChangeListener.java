/*
 * Reacts to star changes in the rating dialog. It stores the new value in the shared rating array,
 * swaps the emoji image for whole ratings 1 to 5, and for ratings above 3 hides the rating and
 * feedback sections, shows the complete section with a thanks title and message, and pulses the
 * submit button. The keyboard is hidden on every change.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fuzzproductions.ratingbar.RatingBar;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.galnonia.englishstories.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * A one-element array used as a mutable holder. When the same array is passed to
     * RatingTapListener, the value written here is what that listener tests on submit.
     */
    public final float[] rating;
    public final AppCompatImageView ratingEmoji;
    public final Resources resources;
    public final LinearLayout ratingLinearLayout;
    public final LinearLayout feedbackLinearLayout;
    public final LinearLayout completeLinearLayout;
    public final TextView titleTV;
    public final TextView subTitleTV;
    public final MaterialButton submitButton;
    public final Activity activity;

    public RatingChangeListener(
            float[] rating,
            AppCompatImageView ratingEmoji,
            LinearLayout ratingLinearLayout,
            LinearLayout feedbackLinearLayout,
            LinearLayout completeLinearLayout,
            TextView titleTV,
            Resources resources,
            TextView subTitleTV,
            MaterialButton submitButton,
            Activity activity) {
        this.rating = rating;
        this.ratingEmoji = ratingEmoji;
        this.ratingLinearLayout = ratingLinearLayout;
        this.feedbackLinearLayout = feedbackLinearLayout;
        this.completeLinearLayout = completeLinearLayout;
        this.titleTV = titleTV;
        this.resources = resources;
        this.subTitleTV = subTitleTV;
        this.submitButton = submitButton;
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(float newRating) {
        // Stored before any branching, so even a rating that matches no emoji is still recorded.
        rating[0] = newRating;
        // Exact float equality: only whole values change the image, so a half-star value such as
        // 2.5 keeps whatever emoji was shown before.
        if (newRating == 1.0f) {
            ratingEmoji.setImageResource(R.drawable.ratings_1);
        } else if (newRating == 2.0f) {
            ratingEmoji.setImageResource(R.drawable.ratings_2);
        } else if (newRating == 3.0f) {
            ratingEmoji.setImageResource(R.drawable.ratings_3);
        } else if (newRating == 4.0f) {
            ratingEmoji.setImageResource(R.drawable.ratings_4);
        } else if (newRating == 5.0f) {
            ratingEmoji.setImageResource(R.drawable.ratings_5);
        }

        // Strictly greater than 3, so 4, 5 or a fractional value such as 3.5 take this path, while
        // exactly 3 leaves the layout unchanged.
        if (newRating > 3) {
            ratingLinearLayout.setVisibility(View.GONE);
            feedbackLinearLayout.setVisibility(View.GONE);
            completeLinearLayout.setVisibility(View.VISIBLE);

            titleTV.setText(resources.getString(R.string.thanks_title));
            subTitleTV.setText(resources.getString(R.string.thanks_message));

            completeLinearLayout.setVisibility(View.VISIBLE);

            // Plays the pulse on the submit button with a 2000 ms duration and a repeat count of
            // 2, drawing attention to the button that opens the store.
            YoYo.with(Techniques.Pulse)
                    .duration(2000)
                    .repeat(2)
                    .playOn(submitButton);
        }
        // Runs for every rating, including those that do not switch the layout.
        AppUtils.hideKeyboard(activity);
    }
}
