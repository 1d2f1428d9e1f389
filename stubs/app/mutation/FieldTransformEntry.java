// Stand-in for com.google.firebase.firestore.model.mutation.FieldTransform (Cloud Firestore is not
// served here): compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.mutation;

import app.model.FieldPathRef;

public final class FieldTransformEntry {
    public final FieldPathRef fieldPath;
    public final Object operation;

    public FieldTransformEntry(FieldPathRef fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
