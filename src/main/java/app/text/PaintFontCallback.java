/*
 * Used by TextAppearance.updateMeasureState when the font is not cached: once the asynchronous
 * fetch ends, the paint gets the real font before the outer callback is told.
 */
package app.text;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * An implementation of TextAppearanceFontCallback that updates a Paint
 * and then delegates to another TextAppearanceFontCallback.
 */
public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;

    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        // On failure the paint is left as it is, still holding the fallback typeface applied
        // before the fetch began.
        callback.onFontRetrievalFailed(result);
    }

    @Override
    public final void onFontRetrieved(
            Typeface font,
            boolean fontResolvedSynchronously) {
        // Applying first lets the outer callback measure or redraw with the updated paint.
        appearance.applyToPaint(context, paint, font);
        callback.onFontRetrieved(font, fontResolvedSynchronously);
    }
}
