// Stand-in for firebase-database's tubesock WebSocketReceiver (Firebase Realtime Database is not
// served here; the code names it websocket.FrameReader): compile-level, reads no frames.
package websocket;

import java.io.DataInputStream;

public final class FrameReader {

    public DataInputStream input;

    public void readFrames() {
    }
}
