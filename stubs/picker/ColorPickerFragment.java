// Stand-in for com.jaredrummler.android.colorpicker.ColorPickerDialog's private preset-palette
// state, reached only from its swatch click listener that R8 merged into
// app.listeners.MultiActionClickListener (default kind). The app never opens a colour picker, so
// this is compile-level only.
package picker;

import android.widget.LinearLayout;

public class ColorPickerFragment {
    public int selectedColor;
    public ColorAdapter colorAdapter;
    public LinearLayout colorContainer;

    public static void applyColor(ColorPickerFragment fragment, int color) {
        fragment.selectedColor = color;
    }

    public void refreshPicker(boolean a, boolean b) {
    }
}
