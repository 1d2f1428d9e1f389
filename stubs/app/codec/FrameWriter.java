// Stand-in for firebase-database's tubesock WebSocketWriter (Firebase Realtime Database is not
// served here; the code names it app.codec.FrameWriter): compile-level, the queue and channel the
// writer loop in DispatchTask drains.
package app.codec;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FrameWriter {

    public final SocketConnection connection;
    public final BlockingQueue<ByteBuffer> queue = new LinkedBlockingQueue<>();
    public WritableByteChannel channel;
    public volatile boolean stopped;
    public final Thread thread;

    public FrameWriter(SocketConnection connection) {
        this.connection = connection;
        this.thread = new Thread(new DispatchTask(1, this), "TubeSockWriter");
    }
}
