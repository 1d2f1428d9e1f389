// Stand-in for com.google.firebase.inject.Deferred (Firebase is not served here; the code names it
// deferred.DeferredValue; whenReady = whenAvailable).
package deferred;

import app.inject.DeferredHandler;

public interface DeferredValue {
    void whenReady(DeferredHandler handler);
}
