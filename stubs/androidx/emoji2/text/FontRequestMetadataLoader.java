// Stand-in for emoji2's FontRequestMetadataLoader private state (t = lock, v = loading executor),
// see m_2. Compile-level only.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class r_2 implements EmojiCompat.MetadataRepoLoader {
    public final Object t = new Object();
    public Executor v;

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
    }
}
