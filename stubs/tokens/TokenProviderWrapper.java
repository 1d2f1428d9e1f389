// Stand-in for firebase-database's token-provider wrapper (Firebase Realtime Database is not served here; the code names it
// tokens.TokenProviderWrapper): compile-level.
package tokens;

public final class TokenProviderWrapper {

    public TokenProviderWrapper(core.TokenProvider provider, int kind, executors.ScheduledExecutor executor) {
    }
}
