// Stand-in for Material's ClearTextEndIconDelegate (package-private in
// com.google.android.material.textfield), whose clear-text click R8 merged into
// app.listeners.ActionClickListener (kind 2). Compile-level only.
package inputfield;

import android.widget.EditText;

public class ClearableInput {
    public EditText editText;

    public void refreshState() {
    }
}
