// Working replacement for com.fuzzproductions.ratingbar.RatingBar (the FuzzProductions rating bar
// is not served by Maven Central). A row of stars that the user rates by touch; it reports each
// change to its listener. Only what the app uses is here: the listener, the rating, and the
// fields the touch code in app.listeners.TouchHandler (kind 2) reads.
package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(float rating);
    }

    public int numStars = 5;
    public float starSize;
    public float starMargin;
    public boolean indicatorOnly;
    public float stepSize = 1.0f;
    public boolean roundUp;

    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 32 * density;
        starMargin = 4 * density;
        filledPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setRating(float newRating, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(numStars, newRating));
        rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(clamped);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(numStars * (starSize + 2 * starMargin)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize + 2 * starMargin) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starSize + 2 * starMargin;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * cell + starMargin;
            float top = getPaddingTop() + starMargin;
            buildStar(left, top, starSize);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            canvas.drawPath(star, emptyPaint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicatorOnly) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        float cell = starSize + 2 * starMargin;
        float newRating;
        if (x < 0) {
            newRating = 0f;
        } else if (x > numStars * cell) {
            newRating = numStars;
        } else if (x < cell * .25f) {
            newRating = 0f;
        } else {
            if (stepSize <= 0) {
                stepSize = 0.1f;
            }
            float precise = (x - cell) / cell + 1.0f;
            float mod = precise % stepSize;
            precise -= mod;
            if (roundUp) {
                precise += Math.signum(mod) * stepSize;
            }
            newRating = precise;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || newRating != rating) {
            setRating(newRating, true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
