// Stand-in for firebase-database's WebSocket event handler (Firebase Realtime Database is not served here; the code names it
// platform.WebSocketEventHandler): compile-level, the connection it reports to.
package platform;

public final class WebSocketEventHandler {
    public Object connection;
}
