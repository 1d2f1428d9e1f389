// Stand-in for com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck (Firebase App Check is
// not served here; the code names it app.appcheck.AnalyticsComponent): compile-level, the stored
// token fields merged token-restore code reads.
package app.appcheck;

import app.lazy.LazyValue;
import app.tokens.TokenRecord;

public class AnalyticsComponent {

    /** Stand-in for App Check's StorageHelper: the lazily opened shared preferences. */
    public static final class Storage {
        public LazyValue preferences;
    }

    public final Storage storage = new Storage();
    public TokenRecord cachedToken;
}
