// Stand-in for com.google.firebase.firestore.Blob (Cloud Firestore is not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

import com.google.protobuf.k_2;

public final class BinaryBlob {
    public final k_2 bytes;

    public BinaryBlob(k_2 bytes) {
        this.bytes = bytes;
    }
}
