package app.ui.tint;

import H0.D_2;

import X.b_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import n.z_2;

/**
 * Checkbox whose tint can be switched to a four-state list built from three theme attributes.
 */
public final class MaterialCheckBox extends z_2 {
    /**
     * Each row pairs with the same index in the colors array below, and the four rows cover every
     * enabled/checked combination.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later calls return the same list even if the theme changes.
        if (this.materialThemeColorsTintList == null) {
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Theme colors resolved from attributes; each state blends a color over the base color
            int checkedColor = D_2.y(this, 2130968837);
            int uncheckedColor = D_2.y(this, 2130968856);
            int baseColor = D_2.y(this, 2130968879);
            // The middle argument is 1.0 for enabled+checked, 0.54 for enabled+unchecked and 0.38
            // for both disabled rows, so disabled looks the same checked or not.
            colors[0] = D_2.G(baseColor, 1.0f, checkedColor);
            colors[1] = D_2.G(baseColor, 0.54f, uncheckedColor);
            colors[2] = D_2.G(baseColor, 0.38f, uncheckedColor);
            colors[3] = D_2.G(baseColor, 0.38f, uncheckedColor);
            this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null result from b_2.a is left in place on attach.
        if (this.useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Turning the flag off passes null but keeps the cached list for a later true.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }
}
