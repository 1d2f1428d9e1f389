// Stand-in for com.google.firebase.firestore.FieldValue (Cloud Firestore is not served here):
// compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

public abstract class FieldSentinel {
    public abstract String methodName();
}
