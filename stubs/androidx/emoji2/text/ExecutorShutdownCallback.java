// Stand-in for EmojiCompatInitializer's anonymous MetadataRepoLoaderCallback (it forwards the result
// and shuts the loading executor down), see m_2. Compile-level only.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public l_2(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
