// Stand-in for com.google.firebase.database.snapshot.ChildKey (Firebase Realtime Database is not
// served here; the code names it app.dbkeys.ChildKeys): compile-level, only DEFAULT_KEY is read.
package app.dbkeys;

public final class ChildKeys {

    public static final ChildKeys DEFAULT_KEY = new ChildKeys("[MIN_NAME]");

    public final String key;

    public ChildKeys(String key) {
        this.key = key;
    }
}
