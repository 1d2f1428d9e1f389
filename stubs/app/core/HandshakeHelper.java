// Stand-in for firebase-database's tubesock WebSocketHandshake (not served here; the code names it
// app.core.HandshakeHelper): compile-level checks of a websocket handshake reply.
package app.core;

import java.util.Map;

public final class HandshakeHelper {

    public byte[] buildRequest() {
        return "GET /.ws HTTP/1.1\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n\r\n".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void checkStatusLine(String statusLine) {
        if (!statusLine.startsWith("HTTP/1.1 101")) {
            throw new IllegalStateException("connection failed: " + statusLine);
        }
    }

    public static void checkHeaders(Map headers) {
        if (!"websocket".equals(headers.get("upgrade")) || !"upgrade".equals(headers.get("connection"))) {
            throw new IllegalStateException("connection failed: missing websocket upgrade headers");
        }
    }
}
