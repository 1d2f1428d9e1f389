// Stand-in for com.google.firebase.database.core.UserWriteRecord (Firebase Realtime Database is not served here; the code names it
// core.UserWrite): compile-level.
package core;

public final class UserWrite {

    public long writeId;
    public NodePath path;
    private snapshot.ValueNode overwrite;
    private MergeSet merge;

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public snapshot.ValueNode getOverwrite() {
        return overwrite;
    }

    public MergeSet getMerge() {
        return merge;
    }
}
