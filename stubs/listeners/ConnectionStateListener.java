// Stand-in for the background-state listener firebase-database registers on FirebaseApp (Firebase Realtime Database is not served here; the
// code names it listeners.ConnectionStateListener): compile-level.
package listeners;

public final class ConnectionStateListener {

    public final connection.ServerConnection connection;

    public ConnectionStateListener(connection.ServerConnection connection) {
        this.connection = connection;
    }
}
