// Stand-in for com.google.firebase.firestore.local.LocalDocumentsView (Cloud Firestore is not served
// here; the app's build put it in this package): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package N4;

public class LocalDocumentsView {
    public LocalDocumentsView(S4.f_2 remoteDocumentCache, MutationQueue mutationQueue, S4.f_2 indexManager, DocumentOverlayCache overlayCache) {
    }

    /** recalculateAndSaveOverlays(documents). */
    public void g(Object documents) {
    }
}
