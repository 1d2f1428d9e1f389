// Stand-in for com.google.firebase.firestore.local.LocalStore.AllocateQueryHolder (Cloud Firestore
// is not served here): compile-level, for the SDK's local-store code merged into
// app.listeners.BackgroundTask.
package app.local;

public final class QueryAllocation {
    public int targetId;
    public TrackedQuery trackedQuery;
}
