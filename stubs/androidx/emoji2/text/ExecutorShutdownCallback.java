// Stand-in for EmojiCompatInitializer's anonymous MetadataRepoLoaderCallback (it forwards the result
// and shuts the loading executor down), see BackgroundDefaultLoader. Compile-level only.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorShutdownCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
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
