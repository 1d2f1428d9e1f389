// Stand-in for com.google.firebase.firestore.local.LocalStore (Cloud Firestore is not served here):
// compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import android.util.SparseArray;
import app.ads.MultiHolder;
import app.auth.User;
import app.collections.SortedKeySet;
import com.google.protobuf.ByteString;
import java.util.List;

public class LocalDataStore {
    /** Stand-in for local.MutationQueue. */
    public interface MutationQueue {
        List allBatches();

        void setLastStreamToken(ByteString streamToken);
    }

    /** Stand-in for local.LocalDocumentsView. */
    public interface LocalDocuments {
        Object documentsForKeys(SortedKeySet keys);
    }

    /** Stand-in for local.TargetCache. */
    public interface TargetCache {
        void updateTarget(TargetInfo targetData);
    }

    public PersistenceRunner persistence;
    public MutationQueue mutations;
    public LocalDocuments localDocuments;
    public TargetCache targetCache;
    public final SparseArray targetsById = new SparseArray();
    public MultiHolder referencePair;

    public void setUser(User user) {
    }

    /**
     * Always false, unlike Firestore's LocalStore, which can decide to persist.
     */
    public static boolean shouldPersist(TargetInfo oldTargetData, TargetInfo newTargetData, Object change) {
        return false;
    }
}
