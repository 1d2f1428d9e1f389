// Stand-in for com.google.firebase.database.connection.PersistentConnectionImpl (Firebase Realtime Database is not served here; the code
// names it connection.ServerConnection): compile-level, never connects.
package connection;

import java.util.List;

public final class ServerConnection {

    public Object inactivityTimer;
    public long lastWriteTimestamp;

    public ServerConnection(common.ConnectionConfig config, Object hostInfo, Object delegate) {
    }

    public boolean isIdle() {
        return true;
    }

    public void scheduleIdleCheck() {
    }

    public void interrupt(String reason) {
    }

    public void initialize() {
    }

    public void putInternal(String action, List<String> path, Object data, String hash, Object listener) {
    }
}
