// Stand-in for com.google.firebase.firestore.FieldValue.DeleteFieldValue (Cloud Firestore is not
// served here): compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

public final class DeleteSentinel extends FieldSentinel {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
