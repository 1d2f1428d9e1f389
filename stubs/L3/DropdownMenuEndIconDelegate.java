// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private in
// Material; the app's build put it in this package), whose popup-state runnable R8 merged into
// app.listeners.DashboardTask (kind 11; h = the dropdown text view, t(checked) = set the icon's
// checked state, m = the last popup state). Compile-level only.
package L3;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean checked) {
    }
}
