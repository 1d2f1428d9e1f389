// Stand-in for com.google.firebase.firestore.Filter (a field filter; Cloud Firestore is not served
// here): field, operator and value of one where() clause.
package firestore;

import querycore.FilterOperator;

public final class FirestoreWhereFilter {
    public final FieldPath field;
    public final FilterOperator operator;
    public final Object value;

    public FirestoreWhereFilter(FieldPath field, FilterOperator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
