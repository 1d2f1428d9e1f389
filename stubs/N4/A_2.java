// Stand-in for com.google.firebase.firestore.local.SQLitePersistence (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

import android.database.Cursor;

public class A_2 {
    /** Stand-in for SQLitePersistence.Query. */
    public interface Query {
        /** forEach(consumer). */
        void J(q_2 consumer);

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
    public s_2 d(K4.d_2 user) {
        return null;
    }

    /** getMutationQueue(user, overlayCache). */
    public v_2 e(K4.d_2 user, s_2 overlayCache) {
        return null;
    }

    /** getIndexManager(user). */
    public S4.f_2 c(K4.d_2 user) {
        return null;
    }

    /** runTransaction(action, supplier). */
    public Object l(String action, Object supplier) {
        return null;
    }
}
