/*
 * Receives the asynchronous font result from ResourcesCompat, records it on the TextAppearance
 * that started fetchFont, and then passes it on to the Material callback.
 */
package app.text;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

/**
 * An implementation of ResourcesCompat.FontCallback that delegates back to
 * a TextAppearanceFontCallback.
 */
public final class FontCallbackDelegate extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public FontCallbackDelegate(TextAppearance appearance, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        // fontLoaded is set before forwarding, so later loadFont calls on the same appearance
        // return the stored typeface at once.
        appearance.fontLoaded = true;
        callback.onFontRetrievalFailed(result);
    }

    @Override
    public final void onFontRetrieved(Typeface font) {
        appearance.typeface = Typeface.create(font, appearance.textStyle);
        appearance.fontLoaded = true;
        // Reported as not resolved synchronously, since this path runs only after the asynchronous
        // load completes.
        callback.onFontRetrieved(appearance.typeface, false /* fontResolvedSynchronously */);
    }
}
