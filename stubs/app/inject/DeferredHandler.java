// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler (Firebase is not served here;
// the code names it app.inject.DeferredHandler).
package app.inject;

public interface DeferredHandler {
    void handle(ValueProvider provider);
}
