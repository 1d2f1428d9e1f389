// Stand-in for the FontRequestEmojiCompatConfig seen by the loader in app.listeners.BackgroundTask
// (metadataLoader = its package-private metadata loader). Compile-level only.
package androidx.emoji2.text;

public class FontRequestConfig {
    public Object metadataLoader;
}
