// Stand-in for the app set ID storage exception of play-services-appset (not served here), under
// the name StateHolder uses (same package, no import). Only merged library code uses it.
package app.state;

public class AppSetStorageException extends Exception {
    public AppSetStorageException(String message) {
        super(message);
    }
}
