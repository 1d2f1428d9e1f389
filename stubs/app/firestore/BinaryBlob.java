// Stand-in for com.google.firebase.firestore.Blob (Cloud Firestore is not served here): compile-
// level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.firestore;

import com.google.protobuf.ByteString;

public final class BinaryBlob {
    public final ByteString bytes;

    public BinaryBlob(ByteString bytes) {
        this.bytes = bytes;
    }
}
