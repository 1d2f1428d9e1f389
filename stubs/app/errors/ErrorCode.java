// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException.Code (Cloud Firestore is
// not served here).
package app.errors;

public enum ErrorCode {
    CANCELLED
}
