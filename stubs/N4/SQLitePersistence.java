// Stand-in for com.google.firebase.firestore.local.SQLitePersistence (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

import android.database.Cursor;

public class SQLitePersistence {
    /** Stand-in for SQLitePersistence.Query. */
    public interface Query {
        /** forEach(consumer). */
        void J(RowConsumer consumer);

        /** startQuery(). */
        Cursor m0();
    }

    /** The remote document cache. */
    public S4.f_2 d;

    /** query(sql). */
    public Query k(String sql) {
        return null;
    }

    /** execute(sql, args). */
    public void b(String sql, Object... args) {
    }

    /** getDocumentOverlayCache(user). */
    public DocumentOverlayCache d(K4.User user) {
        return null;
    }

    /** getMutationQueue(user, overlayCache). */
    public MutationQueue e(K4.User user, DocumentOverlayCache overlayCache) {
        return null;
    }

    /** getIndexManager(user). */
    public S4.f_2 c(K4.User user) {
        return null;
    }

    /** runTransaction(action, supplier). */
    public Object l(String action, Object supplier) {
        return null;
    }
}
