// Stand-in for com.jaredrummler.android.colorpicker.ColorPaletteAdapter (package-private in the
// colour-picker library), reached only from the merged swatch click listener in
// app.listeners.MultiActionClickListener. Compile-level only.
package picker;

public class ColorAdapter {
    public int selectedIndex;

    public void notifyDataSetChanged() {
    }
}
