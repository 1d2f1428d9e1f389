/*
 * Draws three dots that bounce up and down in a staggered wave. The constructor takes the dot
 * color from a plain-color background, makes the view transparent and adds three equal-width cells
 * with one dot each. The first onLayout sizes the dots from the measured width and starts one
 * endless animator per dot, and onDetachedFromWindow stops them.
 */
package com.ixlevia.components.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewLoadingDotsBounce extends LinearLayout {

    public final Context context;
    public ObjectAnimator[] animators;
    public final ImageView[] dots;
    /**
     * Set on the first onLayout and never cleared, so dot sizing and animator setup happen once
     * per instance.
     */
    public boolean started;

    public ViewLoadingDotsBounce(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.started = false;
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable background = getBackground();
        // The super constructor has already applied any XML background, so a color such as #FF0000
        // gives red dots; a non-color drawable or no background gives gray.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.GRAY;
        setBackgroundColor(0);
        removeAllViews();
        this.dots = new ImageView[3];
        // One drawable is shared by all three dots; its 200 by 200 size is replaced by the layout
        // params set in onLayout.
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.OVAL);
        bgShape.setColor(color);
        bgShape.setSize(200, 200);
        // Zero width with weight 1 splits the row into equal thirds, and the same params object
        // serves all three cells.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        LinearLayout[] containers = new LinearLayout[3];
        for (int a = 0; a < 3; a++) {
            containers[a] = new LinearLayout(this.context);
            containers[a].setGravity(Gravity.CENTER);
            containers[a].setLayoutParams(params);
            this.dots[a] = new ImageView(this.context);
            this.dots[a].setBackgroundDrawable(bgShape);
            containers[a].addView(this.dots[a]);
            addView(containers[a]);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!this.started) {
            this.started = true;
            // This is integer division: a width of 300 gives 60-pixel dots, each centered in a
            // 100-pixel cell.
            LayoutParams params1 = new LayoutParams(getWidth() / 5, getWidth() / 5);
            for (int a = 0; a < 3; a++) {
                if (dots[a] != null) {
                    dots[a].setLayoutParams(params1);
                }
            }
            this.animators = new ObjectAnimator[3];
            for (int a = 0; a < 3; a++) {
                if (dots[a] != null) {
                    // With a height of 120, a dot starts 20 pixels below center; the single-value
                    // animator below runs from this current value to -20 and back.
                    dots[a].setTranslationY(getHeight() / 6);
                }

                final PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -getHeight() / 6);
                final PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);

                this.animators[a] = ObjectAnimator.ofPropertyValuesHolder(dots[a], pvhX,pvhY);
                this.animators[a].setRepeatCount(ValueAnimator.INFINITE);
                this.animators[a].setRepeatMode(ValueAnimator.REVERSE);
                this.animators[a].setDuration(500);
                // Delays of 0, 166 and 332 ms, about a third of the 500 ms swing apart, make the
                // dots rise one after another.
                this.animators[a].setStartDelay(a * 166);
                this.animators[a].start();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animators is still null if the view is detached before its first layout.
        for(int i = 0; i < 3; i++) {
            // Started animators are stopped, also those still in their start delay. Listeners are
            // removed before end() so no callback fires during teardown.
            if (this.animators != null && this.animators[i] != null && this.animators[i].isStarted()) {
                this.animators[i].removeAllListeners();
                this.animators[i].end();
                this.animators[i].cancel();
            }
        }
    }
}
