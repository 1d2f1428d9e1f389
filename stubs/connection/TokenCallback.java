// Stand-in for com.google.firebase.database.connection.ConnectionTokenProvider.GetTokenCallback
// (Firebase Realtime Database is not served here; the code names it connection.TokenCallback).
package connection;

public interface TokenCallback {
    void onSuccess(String token);

    void onError(String error);
}
