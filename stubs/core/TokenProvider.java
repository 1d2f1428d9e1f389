// Stand-in for com.google.firebase.database.core.TokenProvider (Firebase Realtime Database is not served here; the code names it
// core.TokenProvider): compile-level.
package core;

import java.util.concurrent.Executor;

public interface TokenProvider {
    void addTokenChangeListener(Executor executor, Object listener);
}
