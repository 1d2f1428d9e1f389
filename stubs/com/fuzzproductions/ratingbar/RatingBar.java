// Working replacement for com.fuzzproductions.ratingbar.RatingBar (the FuzzProductions rating bar
// is not served by Maven Central). A row of stars that the user rates by touch; it reports each
// change to its listener. Only what the app uses is here: the listener, the rating, and the
// fields the merged touch code (app.listeners.TouchHandler kind 2) reads:
// q = number of stars, t = star size, B = star margin, u = indicator only, v = step size,
// w = round up to the next step, b(rating, fromUser) = set the rating.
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

    public int q = 5;
    public float t;
    public float B;
    public boolean u;
    public float v = 1.0f;
    public boolean w;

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
        t = 32 * density;
        B = 4 * density;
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
        b(rating, false);
    }

    public void b(float newRating, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(q, newRating));
        rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(clamped);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(q * (t + 2 * B)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(t + 2 * B) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = t + 2 * B;
        for (int i = 0; i < q; i++) {
            float left = getPaddingLeft() + i * cell + B;
            float top = getPaddingTop() + B;
            buildStar(left, top, t);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            canvas.drawPath(star, emptyPaint);
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + t * fill, top + t);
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
        if (u) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        float cell = t + 2 * B;
        float newRating;
        if (x < 0) {
            newRating = 0f;
        } else if (x > q * cell) {
            newRating = q;
        } else if (x < cell * .25f) {
            newRating = 0f;
        } else {
            if (v <= 0) {
                v = 0.1f;
            }
            float precise = (x - cell) / cell + 1.0f;
            float mod = precise % v;
            precise -= mod;
            if (w) {
                precise += Math.signum(mod) * v;
            }
            newRating = precise;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || newRating != rating) {
            b(newRating, true);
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
