package app.text;

import app.theme.TypefaceCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * An implementation of TypefaceCallback that updates a Paint
 * and then delegates to another TypefaceCallback.
 */
public final class PaintFontCallback extends TypefaceCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback callback;

    public PaintFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            TypefaceCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;

    }

    @Override
    public final void onFontLoadFailed(int result) {
        // On failure the paint is left untouched and keeps whatever typeface was applied before
        // the fetch.
        callback.onFontLoadFailed(result);
    }

    @Override
    public final void onFontLoaded(
            Typeface font,
            boolean fontResolvedSynchronously) {
        // The paint is updated before delegating, so the downstream callback sees a paint already
        // carrying the new font.
        appearance.applyToPaint(context, paint, font);
        callback.onFontLoaded(font, fontResolvedSynchronously);
    }
}
