// Stand-in for firebase-database's tubesock WebSocketException (Firebase Realtime Database is not
// served here; the code names it app.codec.ConnectionException where the connect loop throws it).
package app.codec;

import net.SocketFailure;

public class ConnectionException extends SocketFailure {

    public ConnectionException(String message) {
        super(message, null);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
