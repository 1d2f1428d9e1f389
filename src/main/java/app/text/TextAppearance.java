/*
 * Reads a text style resource once in the constructor and turns it into a typeface, colors,
 * shadow, size and letter spacing for a TextPaint. Three typeface paths share the typeface and
 * fontLoaded fields: loadFont loads synchronously, fetchFont asynchronously through
 * FontCallbackDelegate, and resolveTypeface falls back to the family name or index.
 * updateMeasureState and updateDrawState choose a path by whether the font is already cached and
 * then write the result to the paint.
 */
package app.text;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;

import com.google.android.material.resources.TypefaceUtils;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

/**
 * This class represents one text appearance per instance.
 */
public final class TextAppearance {

    private static final String TAG = "TextAppearance";
    /**
     * True once font loading has finished.
     */
    public boolean fontLoaded = false;
    /**
     * Font family name.
     */
    public final String fontFamilyName;
    /**
     * Resource identifier for the font.
     */
    public final int fontResId;
    /**
     * Cached Typeface for this text appearance.
     */
    public Typeface typeface;
    /**
     * Text color.
     */
    public final ColorStateList textColor;
    /**
     * Shadow color when text is drawn with shadow.
     */
    public final ColorStateList shadowColor;
    /**
     * Horizontal offset of the shadow.
     */
    public final float shadowDx;
    /**
     * Vertical offset of the shadow.
     */
    public final float shadowDy;
    /**
     * Radius of the shadow.
     */
    public final float shadowRadius;
    /**
     * Size of the text (in pixels).
     */
    public float textSize;
    /**
     * Style (normal, bold, italic) of the text.
     */
    public final int textStyle;
    /**
     * Typeface index (1 sans serif, 2 serif, 3 monospace).
     */
    public final int fontFamilyIndex;
    /**
     * If true, {@link #letterSpacing} was set from an attribute and should be applied.
     */
    public final boolean hasLetterSpacing;
    /**
     * Letter spacing.
     */
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        TypedArray ta = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        this.textSize = ta.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, ta, 3);
        MaterialResources.getColorStateList(context, ta, 4);
        MaterialResources.getColorStateList(context, ta, 5);
        this.textStyle = ta.getInt(2, 0);
        // Without the attribute the index defaults to 1, which resolveTypeface maps to sans serif.
        this.fontFamilyIndex = ta.getInt(1, 1);
        // Index 12 wins when present, otherwise index 10 is used for both the font resource id and
        // the family name read below.
        int ffId = ta.hasValue(12) ? 12 : 10;
        this.fontResId = ta.getResourceId(ffId, 0);
        this.fontFamilyName = ta.getString(ffId);
        ta.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, ta, 6);
        this.shadowDx = ta.getFloat(7, 0.0f);
        this.shadowDy = ta.getFloat(8, 0.0f);
        this.shadowRadius = ta.getFloat(9, 0.0f);
        ta.recycle();
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        // hasValue separates an unset attribute from an explicit 0, so applyToPaint leaves the
        // paint's letter spacing alone when none was given.
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0.0f);
        a.recycle();
    }

    /**
     * Falls back to the family name or the typeface index when no typeface is set.
     */
    public void resolveTypeface() {
        if (this.typeface == null) {
            if (this.fontFamilyName != null) {
                this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
            }
        }
        // Example: no family name, index 3 and textStyle 1 give Typeface.create(MONOSPACE, 1); an
        // index outside 1 to 3 gives the default typeface.
        if (this.typeface == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public Typeface loadFont(Context context) {
        if (fontLoaded) {
            return typeface;
        }
        if (!context.isRestricted()) {
            try {
                int resId = fontResId;
                typeface = context.isRestricted()
                      ? null
                      : ResourcesCompat.getFont(context, resId, new TypedValue(), 0, null);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException e) {
                // Ignored; the fallback typeface is resolved below.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }
        // Whatever happened above, including a swallowed exception, the family name or index
        // fallback fills in a missing typeface before fontLoaded is set.
        resolveTypeface();
        fontLoaded = true;
        return typeface;
    }

    /**
     * Fetches all font resources and asynchronously passes the resulting Typeface to the callback.
     *
     * @param context  the Context to access font resources with
     * @param callback the fetch callback to receive the fonts or notifications of failure
     */
    public void fetchFont(Context context, TextAppearanceFontCallback callback) {
        // A cached font is taken synchronously; otherwise the fallback typeface is set first so
        // there is something to draw with while the fetch runs.
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int resId = this.fontResId;
        // A resource id of 0 means there is no font resource, so the fallback is final and
        // reported at once.
        if (resId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            FontCallbackDelegate wrapperCallback = new FontCallbackDelegate(this, callback);
            if (context.isRestricted()) {
                // A restricted context cannot load resources, so failure is reported through the
                // delegate with code -4 instead of calling getFont.
                wrapperCallback.callbackFailAsync(-4, null);
                return;
            }
            ResourcesCompat.getFont(context, resId, new TypedValue(), 0, wrapperCallback);
        } catch (Resources.NotFoundException e) {
            // Both failure paths mark loading as done, so later calls stop trying and return the
            // typeface already resolved.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public boolean hasFontResource(Context context) {
        Typeface typeface = this.fontResId == 0 || context.isRestricted() ? null
                : ResourcesCompat.getCachedFont(context, this.fontResId);
        return typeface != null;
    }

    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        updateMeasureState(context, textPaint, callback);
        ColorStateList textColors = this.textColor;
        // Opaque black when no text color is set.
        textPaint.setColor(textColors != null
                ? textColors.getColorForState(textPaint.drawableState, textColors.getDefaultColor())
                : Color.BLACK);
        // Without a shadow color the shadow layer is still set, but with a transparent color, so
        // no shadow shows.
        int color = Color.TRANSPARENT;
        ColorStateList shadowColors = this.shadowColor;
        if (shadowColors != null) {
            color = shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public void updateMeasureState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            // Cached: the loaded font is applied at once and no callback is involved.
            applyToPaint(context, textPaint, this.loadFont(context));
        } else {
            resolveTypeface();
            applyToPaint(context, textPaint, this.typeface);
            // Not cached: the paint gets the fallback now, and PaintFontCallback applies the real
            // font to the same paint when fetchFont finishes, which may happen before this call
            // returns.
            fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface newTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (newTypeface == null) {
            newTypeface = typeface;
        }
        textPaint.setTypeface(newTypeface);
        // fakeStyle holds the style bits requested but missing from the typeface: textStyle 3 with
        // a bold typeface (style 1) gives ~1 & 3 = 2, so no fake bold and a -0.25 skew for italic.
        int fakeStyle = ~newTypeface.getStyle() & this.textStyle;
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25F : 0);
        textPaint.setTextSize(this.textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
