// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader private state (lock,
// the loading executor), see BackgroundDefaultLoader. Compile-level only.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class FontRequestMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;

    /**
     * Never calls the callback back, unlike emoji2's loader.
     */
    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
    }
}
