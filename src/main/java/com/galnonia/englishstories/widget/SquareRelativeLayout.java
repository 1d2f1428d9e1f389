package com.galnonia.englishstories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Measures itself as a square with both sides forced to EXACTLY.
 */
public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact positive width wins. Otherwise, unless the height is exact and positive, the
        // smaller size is used. For example, an AT_MOST width of 300 and a height of 500 give 300.
        if ((widthMode == MeasureSpec.EXACTLY && widthSize > 0) || ((heightMode != MeasureSpec.EXACTLY || heightSize <= 0) && widthSize < heightSize)) {
            heightSize = widthSize;
        }
        int squareSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }
}
