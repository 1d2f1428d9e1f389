// Stand-in for a firebase-database merged lambda/holder class (Firebase Realtime Database is not served here; the code names it
// callbacks.MultiCallback: kind 26 a token-change listener, kind 27 the .info data holder):
// compile-level.
package callbacks;

public final class MultiCallback {

    public final int kind;
    public final Object target;
    public Object value;

    public MultiCallback(int kind) {
        this(kind, null);
    }

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
