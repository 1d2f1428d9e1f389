// Stand-in for firebase-database's thread factory (Firebase Realtime Database is not served here; the code names it
// threads.StrictThreadFactory): compile-level.
package threads;

public final class StrictThreadFactory {

    public interface ErrorHandler {
        void handle(Throwable error);
    }

    public boolean strictMode;
    public ErrorHandler errorHandler = error -> {
    };
}
