// Stand-in for Material's PasswordToggleEndIconDelegate (package-private in
// com.google.android.material.textfield), whose toggle click R8 merged into
// app.listeners.ActionClickListener (kind 4). Compile-level only.
package inputfield;

import android.widget.EditText;

public class PasswordToggle {
    public EditText passwordField;

    public void refreshState() {
    }
}
