// Stand-in for FirebaseUI's FirebaseImageLoader.Factory (com.firebase.ui.storage.images; not
// served here; the code names it loaders.LoaderFactory, built as new LoaderFactory(10)): a Glide
// ModelLoaderFactory that loads a StorageReference as an InputStream of the Storage stand-in's
// bytes. The int is the merged-class kind and is not used.
package loaders;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class LoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {

    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
        return new ModelLoader<StorageReference, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
                return new LoadData<>(new ObjectKey(model), new Fetcher(model));
            }

            @Override
            public boolean handles(StorageReference model) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    static final class Fetcher implements DataFetcher<InputStream> {
        private final StorageReference ref;

        Fetcher(StorageReference ref) {
            this.ref = ref;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // The whole object is read in one blocking call with no size cap, whereas
                // FirebaseUI's fetcher streams it through StorageReference.getStream().
                callback.onDataReady(new ByteArrayInputStream(ref.readBytes(Long.MAX_VALUE)));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        /**
         * Cancelling does nothing in this stub, whereas FirebaseUI's fetcher cancels its running
         * download.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
