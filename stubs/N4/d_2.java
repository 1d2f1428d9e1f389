// Stand-in for com.google.firebase.firestore.local.LocalDocumentsView (Cloud Firestore is not served
// here; the app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class d_2 {
    public d_2(S4.f_2 remoteDocumentCache, v_2 mutationQueue, S4.f_2 indexManager, s_2 overlayCache) {
    }

    /** recalculateAndSaveOverlays(documents). */
    public void g(Object documents) {
    }
}
