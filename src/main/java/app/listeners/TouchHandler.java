/*
 * Handles touch events for several widgets, with type choosing both the target's class and the
 * behaviour. The return value decides whether the touch is consumed. Types 0 to 3 serve the story
 * text, the color picker input, a rating bar and a list popup. Any other type passes the event to
 * an ad overlay.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.gms.internal.ads.k3_2;

import app.adcore.AdOverlay;
import app.fragments.ColorPickerFragment;
import app.popup.ListPopup;

public final class TouchHandler implements View.OnTouchListener {

    public final Object target;
    public final int type;

    public TouchHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            // Closes an open reader settings panel and saves the settings, then returns false so
            // the story text still receives the touch.
            case 0: {
                StoryAdapter adapter = (StoryAdapter) target;
                final View settingsLayout = adapter.activity.readerSettingsLayout;
                if (settingsLayout != null && settingsLayout.getVisibility() == View.VISIBLE) {
                    adapter.activity.readerSettingsLayout.setVisibility(View.GONE);
                    adapter.activity.readerSettingsLayout.clearFocus();
                    adapter.activity.saveReaderSettings();
                }
                return false;
            }

            case 1: {
                ColorPickerFragment fragment = (ColorPickerFragment) target;
                View view = fragment.inputField;

                // A touch on any view other than the input field, while the field has focus,
                // clears the focus, hides the keyboard and consumes the touch; every other touch
                // passes through.
                if (v != view) {
                    if (view.hasFocus()) {
                        view.clearFocus();
                        InputMethodManager imm =
                                (InputMethodManager) fragment.getHostContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        fragment.inputField.clearFocus();
                        return true;
                    } else
                        return false;
                } else
                    return false;
            }

            case 2: {
                RatingBar ratingBar = (RatingBar) target;
                if (!ratingBar.indicatorOnly) {
                    final int x = (int) event.getX();
                    float newRating = 0f;
                    if (!(x < 0 || x > ratingBar.getWidth())) {
                        // Worked example: starSize 40 and starMargin 5 give a 50 px slot per star.
                        // Any x below 12.5 gives a rating of 0, and x = 130 gives a fraction of
                        // 1.6 and a preciseRating of 2.6.
                        final float starPlusSpaceWidth = ratingBar.starSize + 2 * ratingBar.starMargin;
                        if (x < (starPlusSpaceWidth * .25f))
                            newRating = 0.f;
                        else {
                            // A zero or negative stepSize is replaced on the bar itself by 0.1,
                            // which keeps the float modulo below from producing NaN.
                            if (ratingBar.stepSize <= 0)
                                ratingBar.stepSize = 0.1f;

                            final float stepWidth = ratingBar.stepSize;
                            float fraction = (x - starPlusSpaceWidth) / starPlusSpaceWidth;
                            float preciseRating = fraction + 1.0f;
                            // Continuing the example with stepSize 0.5: mod is about 0.1, so the
                            // rating drops to 2.5, and roundUp raises it to 3.0. A mod of zero
                            // adds nothing, because signum returns 0.
                            final float mod = preciseRating % stepWidth;
                            preciseRating -= mod;
                            // round up to the next step when enabled
                            if (ratingBar.roundUp)
                                preciseRating += Math.signum(mod) * stepWidth;
                            newRating = preciseRating;
                        }
                    }
                    // Touches outside the bar clamp the rating: left of the bar gives zero, right
                    // of it gives numStars.
                    if (x < 0)
                        newRating = 0;
                    else if (x > ratingBar.getWidth())
                        newRating = ratingBar.numStars;
                    ratingBar.setRating(newRating, true);
                }
                // This type always consumes the touch, even when the bar is indicator-only and the
                // rating stays unchanged.
                return true;
            }

            case 3: {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final int action = event.getAction();

                ListPopup popup = (ListPopup) target;
                // A press inside a showing popup schedules resizeTask after 250 ms and returns
                // false. A release removes the pending task, so it runs only if the press is held
                // that long.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (popup.popupWindow != null && popup.popupWindow.isShowing() &&
                            x >= 0 && x < popup.popupWindow.getWidth() &&
                            y >= 0 && y < popup.popupWindow.getHeight()) {
                        popup.handler.postDelayed(popup.resizeTask, 250);
                        return false;
                    }
                }

                if (action == MotionEvent.ACTION_UP) {
                    popup.handler.removeCallbacks(popup.resizeTask);
                }
                break;
            }

            default: {
                // Any other type forwards the event through the overlay's touchTracker when one is
                // set, and the touch is not consumed.
                k3_2 videoController = ((AdOverlay) target).touchTracker;
                if (videoController != null)
                    videoController.b.a(event);
            }
        }

        return false;
    }
}
