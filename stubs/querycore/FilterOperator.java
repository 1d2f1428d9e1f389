// Stand-in for com.google.firebase.firestore.core.FieldFilter.Operator (Cloud Firestore is not
// served here): the comparison of one where() filter.
package querycore;

/**
 * Only three of Firestore's operators.
 */
public enum FilterOperator {
    EQUAL,
    IN,
    ARRAY_CONTAINS_ANY
}
