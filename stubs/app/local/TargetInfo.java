// Stand-in for com.google.firebase.firestore.local.TargetData (Cloud Firestore is not served here):
// compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import app.model.Version;

/**
 * This stub has no equals override, so equal fields still compare unequal, while Firestore's
 * TargetData compares all its fields.
 */
public final class TargetInfo {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final Version snapshotVersion;
    public final Version lastLimboFreeSnapshotVersion;
    public final Object resumeToken;
    public final Object expectedCount;

    public TargetInfo(Object target, int targetId, long sequenceNumber, Object purpose, Version snapshotVersion,
                      Version lastLimboFreeSnapshotVersion, Object resumeToken, Object expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
