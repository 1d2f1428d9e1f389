// Stand-in for firebase-database's merged websocket onOpen runnable (not served here), which
// DispatchTask's connect loop runs once the handshake is done: compile-level, does nothing.
package app.codec;

public final class SocketOpenTask implements Runnable {

    public final Object handler;
    public final int kind;

    public SocketOpenTask(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
