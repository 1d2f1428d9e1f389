// Stand-in for com.google.firebase.firestore.local.TargetData as allocated for a query (Cloud
// Firestore is not served here): compile-level, for the SDK's local-store code merged into
// app.listeners.BackgroundTask.
package app.local;

import app.core.QuerySpec;

public final class TrackedQuery {
    public final QuerySpec target;
    public final int targetId;
    public final long sequenceNumber;
    public final TrackingReason purpose;

    public TrackedQuery(QuerySpec target, int targetId, long sequenceNumber, TrackingReason purpose) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
    }
}
