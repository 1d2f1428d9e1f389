package app.text;

import app.res.FontLoadResultCallback;

import app.theme.TypefaceCallback;

import android.graphics.Typeface;

/**
 * An implementation of FontLoadResultCallback that delegates back to
 * a TypefaceCallback.
 */
public final class FontCallbackDelegate extends FontLoadResultCallback {
    public final TextAppearance appearance;
    public final TypefaceCallback callback;

    public FontCallbackDelegate(TextAppearance appearance, TypefaceCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int result) {
        // Marked finished even on failure, so later loadFont calls return the cached typeface
        // instead of retrying.
        appearance.fontLoaded = true;
        callback.onFontLoadFailed(result);
    }

    @Override
    public final void onSuccess(Typeface font) {
        // The text style is applied before caching, and the flag is set before the callback runs.
        appearance.typeface = Typeface.create(font, appearance.textStyle);
        appearance.fontLoaded = true;
        callback.onFontLoaded(appearance.typeface, false /* fontResolvedSynchronously */);
    }
}
