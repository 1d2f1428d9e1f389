// Stand-in for com.google.firebase.database.snapshot.EmptyNode as merged setup code sees it (Firebase Realtime Database is not served here;
// the code names it snapshot.EmptyValueNode).
package snapshot;

public final class EmptyValueNode extends ValueNode {
    public static final EmptyValueNode INSTANCE = new EmptyValueNode();
}
