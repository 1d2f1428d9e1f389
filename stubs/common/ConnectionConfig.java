// Stand-in for com.google.firebase.database.connection.ConnectionContext (Firebase Realtime Database is not served here; the code names it
// common.ConnectionConfig): compile-level, the fields setup assigns.
package common;

public final class ConnectionConfig {
    public net.LogSink logger;
    public tokens.TokenProviderWrapper authTokenProvider;
    public tokens.TokenProviderWrapper appCheckTokenProvider;
    public executors.ScheduledExecutor executorService;
    public String userAgent;
    public String applicationId;
    public String sslCacheDirectory;
}
