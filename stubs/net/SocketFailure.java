// Stand-in for firebase-database's tubesock WebSocketException (Firebase Realtime Database is not
// served here; the code names it net.SocketFailure where the error handler reads it, and hands it
// over as an app.state.StateUpdate).
package net;

import app.state.StateUpdate;

public class SocketFailure extends RuntimeException implements StateUpdate {

    public SocketFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
