// Stand-in for the FontRequestEmojiCompatConfig seen by the merged loader in
// app.listeners.BackgroundTask (b = its package-private metadata loader). Compile-level only.
package androidx.emoji2.text;

public class g_2 {
    public Object b;
}
