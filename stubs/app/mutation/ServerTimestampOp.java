// Stand-in for com.google.firebase.firestore.model.mutation.ServerTimestampOperation (Cloud
// Firestore is not served here): compile-level, for the SDK's user-data parser merged into
// app.core2.DelayedAction.
package app.mutation;

public final class ServerTimestampOp {
    public static final ServerTimestampOp instance = new ServerTimestampOp();

    private ServerTimestampOp() {
    }
}
