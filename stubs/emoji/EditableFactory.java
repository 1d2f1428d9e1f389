// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory (package-private in
// emoji2-views-helper), set up by the merged EmojiEditTextHelper code in
// app.ads.MultiHolder(EditText). Compile-level only: a plain Editable.Factory.
package emoji;

import android.text.Editable;

public class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class watcherClass;
}
