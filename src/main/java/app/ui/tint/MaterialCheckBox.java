/*
 * Check box that can tint its button with colors taken from the current theme. The tint list is
 * built on first use and then cached. setUseMaterialThemeColors applies or clears the tint, and
 * onAttachedToWindow reapplies it when the flag is on but no tint is present.
 */
package app.ui.tint;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * State sets in this order: enabled and checked, enabled and unchecked, disabled and checked,
     * disabled and unchecked. A negative id means that state is absent, and the colors array below
     * is indexed in the same order.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeColorsTintList;
    /**
     * Defaults to false, and only the setter changes it, since the constructor reads no
     * attributes.
     */
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Cached after the first build, so later theme changes are not picked up by this view.
        if (this.materialThemeColorsTintList == null) {
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Theme colors resolved from attributes; each state blends a color over the base color
            int checkedColor = MaterialColors.getColor(this, com.galnonia.englishstories.R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, com.galnonia.englishstories.R.attr.colorOnSurface);
            int baseColor = MaterialColors.getColor(this, com.galnonia.englishstories.R.attr.colorSurface);
            // The enabled checked state shows colorControlActivated at full opacity over the
            // surface color.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            // The enabled unchecked state uses colorOnSurface at 54% over colorSurface. Both
            // disabled states use 38%, so a disabled box looks the same whether checked or not.
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null result from CompoundButtonCompat.a is left in place on attach.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the button tint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
