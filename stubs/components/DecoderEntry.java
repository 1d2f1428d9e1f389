// Stand-in for Glide's ResourceDecoderRegistry.Entry (package-private in Glide), as used by the
// decoder-registry lookup R8 merged into app.core.MultiHolder. The real Glide registry runs
// instead: compile-level stand-in.
package components;

public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public DecoderEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
