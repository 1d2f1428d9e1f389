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
    public final void onMeasure(int i, int i2) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size2 = MeasureSpec.getSize(i2);
        // 1073741824 is MeasureSpec.EXACTLY. An exact positive width wins. Otherwise, unless the
        // height is exact and positive, the smaller size is used. For example, an AT_MOST width of
        // 300 and a height of 500 give 300.
        if ((mode == 1073741824 && size > 0) || ((mode2 != 1073741824 || size2 <= 0) && size < size2)) {
            size2 = size;
        }
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(size2, 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }
}
