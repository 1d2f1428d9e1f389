// Stand-in for a Firestore garbage-collection supplier (Cloud Firestore is not served here; the
// app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package H5;

public final class h {
    public h(N4.LocalStore localStore, int kind, N4.LruGarbageCollector garbageCollector) {
    }
}
