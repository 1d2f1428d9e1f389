// Stand-in for androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader (package-private;
// r = its context), whose load task R8 merged into app.listeners.BackgroundTask (initEmojiCompat).
// The real EmojiCompatInitializer loads emoji fonts itself, so these are compile-level only.
package androidx.emoji2.text;

import android.content.Context;

public class m_2 {
    public Context r;
}
