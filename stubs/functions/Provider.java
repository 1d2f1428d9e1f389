// Stand-in for firebase-database's clock provider (Firebase Realtime Database is not served here; the code names it functions.Provider):
// compile-level.
package functions;

public interface Provider {
    long millis();
}
