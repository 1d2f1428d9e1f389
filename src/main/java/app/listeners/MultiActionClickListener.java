/*
 * Handles two unrelated kinds of clicks, chosen by type. Type 0 vibrates, opens the URL held in
 * value from the article source screen and counts an ad impression. Other types drive preset
 * swatches in a color picker fragment: the first click on a swatch selects it and redraws all
 * swatches, and a second click on the same swatch applies the color.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galnonia.englishstories.activities.ArticleSourceActivity;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import picker.ColorAdapter;
import picker.ColorPickerFragment;
import androidx.core.graphics.ColorUtils;
import app.ads.AdsManager;
import app.ads.AppUtils;

/**
 * Click handler shared by the article source screen (type 0: open the source URL)
 * and the color picker presets (any other type: select or apply a color).
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int type;
    /**
     * target and value are cast on each click according to type. Type 0 needs an
     * ArticleSourceActivity and a String, and any other type needs a ColorPickerFragment and a
     * ColorPanelView; otherwise onClick throws ClassCastException.
     */
    public final Object target;
    public final Object value;

    public MultiActionClickListener(Object target, int type, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                ArticleSourceActivity act = (ArticleSourceActivity) target;
                AppUtils.vibrateShort(act.activity);
                AppUtils.openUrl(act.activity, (String) value);
                AdsManager.incrementImpressions();
                break;
            }
            default: {
                ColorPickerFragment frag = (ColorPickerFragment) target;
                // The Boolean tag is written at the end of the redraw loop below and is true only
                // on the swatch last selected, so a swatch with no tag or a false tag takes the
                // select path.
                if (v.getTag() instanceof Boolean && (Boolean) v.getTag()) {
                    // Already selected => apply
                    ColorPickerFragment.applyColor(frag, frag.selectedColor);
                    frag.refreshPicker(false, false);
                } else {
                    // Select the clicked color
                    frag.selectedColor = ((ColorPanelView) value).getColor();
                    ColorAdapter adapter = frag.colorAdapter;
                    adapter.selectedIndex = -1;
                    adapter.notifyDataSetChanged();
                    // Re-render swatches
                    for (int i = 0; i < frag.colorContainer.getChildCount(); i++) {
                        FrameLayout container = (FrameLayout) frag.colorContainer.getChildAt(i);
                        ColorPanelView view = container.findViewById(R.id.cpv_color_panel_view);
                        ImageView preview = container.findViewById(R.id.cpv_color_selected_check);
                        preview.setImageResource(view == v ? R.drawable.cpv_selected_check : 0);
                        // Light colors get a black check mark: white has luminance 1.0, above the
                        // 0.65 cut-off. Any swatch whose alpha is 165 or less out of 255 also gets
                        // the black tint, whether selected or not.
                        if ((view == v && ColorUtils.calculateLuminance(view.getColor()) >= 0.65)
                                || Color.alpha(view.getColor()) <= 165) {
                            preview.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        } else {
                            preview.setColorFilter(null);
                        }
                        view.setTag(view == v);
                    }
                }
                break;
            }
        }
    }
}
