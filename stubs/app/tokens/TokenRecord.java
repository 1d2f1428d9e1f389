// Stand-in for com.google.firebase.appcheck.internal.DefaultAppCheckToken (Firebase App Check is
// not served here; the code names it app.tokens.TokenRecord): compile-level, a stored token.
package app.tokens;

public final class TokenRecord {

    public final String token;

    private TokenRecord(String token) {
        this.token = token;
    }

    public static TokenRecord fromDefault(String rawToken) {
        return new TokenRecord(rawToken);
    }

    public static TokenRecord fromUnknown(String rawToken) {
        return new TokenRecord(rawToken);
    }
}
