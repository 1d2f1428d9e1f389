// Stand-in for androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader (package-private;
// context = its context), whose load task app.listeners.BackgroundTask (initEmojiCompat) carries.
// The real EmojiCompatInitializer loads emoji fonts itself, so these are compile-level only.
package androidx.emoji2.text;

import android.content.Context;

public class BackgroundDefaultLoader {
    public Context context;
}
