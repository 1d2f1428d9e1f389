// Stand-in for com.jaredrummler.android.colorpicker.ColorPickerDialog's private custom-colour
// state, reached only from its dialog/touch listeners that R8 merged into
// app.listeners.DialogClickListener (kind 1) and app.listeners.TouchHandler (kind 1). The app never
// opens a colour picker, so this is compile-level only.
package app.fragments;

import android.content.Context;
import android.widget.EditText;

public class ColorPickerFragment {
    public int selectedColor;
    public EditText inputField;
    private Context hostContext;

    public static void applyColor(ColorPickerFragment fragment, int color) {
        fragment.selectedColor = color;
    }

    public Context getHostContext() {
        return hostContext;
    }
}
