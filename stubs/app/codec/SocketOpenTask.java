// Stand-in for firebase-database's merged websocket onOpen runnable (not served here; the code
// names it app.downloads.DownloadClickListener): compile-level, does nothing.
package app.downloads;

public final class DownloadClickListener implements Runnable {

    public final Object handler;
    public final int kind;

    public DownloadClickListener(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
