package app.codec;

/**
 * What the stories database helper is built from: payload is the Context and count the database
 * version (1 for every caller).
 */
public final class TypedHolder {
    public final Object payload;
    public int count;

    /**
     * The third argument is ignored.
     */
    public TypedHolder(Object payload, int count, byte unused) {
        this.payload = payload;
        this.count = count;
    }
}
