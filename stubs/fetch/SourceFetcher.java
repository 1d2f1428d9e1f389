// Stand-in for com.bumptech.glide.load.engine.SourceGenerator (package-private in Glide), whose
// DataCallback R8 merged into app.ads.MultiHolder (onDataReady/onLoadFailed). The real Glide engine
// uses its own SourceGenerator; compile-level only.
package fetch;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

public class SourceFetcher {
    /** Stand-in for DataFetcherGenerator.FetcherReadyCallback. */
    public interface Callback {
        void reschedule();

        void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onFetchFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }

    /** Stand-in for DecodeHelper (its disk cache strategy). */
    public static class Helper {
        public DiskCacheStrategy cacheStrategy;
    }

    public ModelLoader.LoadData loadingData;
    public Callback callback;
    public Key originalKey;
    public Helper helper;
    public Object dataToCache;
}
