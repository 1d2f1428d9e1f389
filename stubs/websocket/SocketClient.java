// Stand-in for firebase-database's tubesock WebSocket (Firebase Realtime Database is not served here; the code names it
// websocket.SocketClient): compile-level.
package websocket;

public final class SocketClient {
    public Object pendingTask;
}
