// Stand-in for firebase-database's tubesock WebSocket (Firebase Realtime Database is not served
// here; the code names it app.codec.SocketConnection and runs its connect loop in DispatchTask):
// compile-level, the members that loop uses; it never connects.
package app.codec;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.core.ForwardingAdapter;
import app.core.HandshakeHelper;
import websocket.FrameReader;

public final class SocketConnection {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public volatile int state;
    public Socket socket;
    public final HandshakeHelper handshake = new HandshakeHelper();
    public final FrameWriter writer = new FrameWriter(this);
    public final FrameReader reader = new FrameReader();
    public ForwardingAdapter handler;

    public Socket createSocket() throws IOException {
        throw new IOException("No database server here");
    }

    public synchronized void closeSocket() {
        state = 5;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    public void shutdown() {
        writer.stopped = true;
        writer.thread.interrupt();
    }
}
