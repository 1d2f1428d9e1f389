// Stand-in for com.google.firebase.firestore.remote.AbstractStream (Cloud Firestore is not served
// here): compile-level, for the SDK's remote-store code merged into app.listeners.BackgroundTask.
package app.remote;

import app.grpc.CallStatus;
import com.google.protobuf.AbstractMessageLite;

public abstract class ServerStream {
    public abstract boolean isStarted();

    public abstract void close(StreamState finalState, CallStatus status);

    public abstract void onMessage(AbstractMessageLite message);
}
