// Stand-in for com.google.firebase.firestore.remote.RemoteStore (Cloud Firestore is not served
// here): compile-level, for the SDK's remote-store code merged into app.listeners.BackgroundTask.
package app.remote;

public class RemoteSync {
    public boolean networkEnabled;
    public OnlineTracker onlineTracker;

    public void restartStreams() {
    }
}
