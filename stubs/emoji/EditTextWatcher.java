// Stand-in for androidx.emoji2.viewsintegration.EmojiTextWatcher (package-private in
// emoji2-views-helper), made by the merged EmojiEditTextHelper code in app.ads.MultiHolder(EditText).
// Compile-level only: it watches nothing.
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWatcher implements TextWatcher {
    public EditTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
