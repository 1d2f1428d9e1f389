/*
 * Clears the pending flag of the TypefaceHolder kept by a DataRepository when a font load ends,
 * whether it succeeded or failed, unless cancelled has been set.
 */
package app.text;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.widget.TypefaceHolder;

import app.ui.dispatch.DataRepository;

import android.graphics.Typeface;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final DataRepository target;

    public FontLoadCallback(DataRepository target, Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        if (!cancelled) {
            TypefaceHolder holder = (TypefaceHolder) target.holder;
            if (holder.matches(typeface)) holder.setPending(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!cancelled) {
            // Here the typeface parameter hides the field, so the holder is matched against the
            // retrieved font, while the failure path matches against the field.
            TypefaceHolder holder = (TypefaceHolder) target.holder;
            if (holder.matches(typeface)) holder.setPending(false);
        }
    }
}
