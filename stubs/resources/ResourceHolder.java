// Stand-in for Glide's AnimatedImageDecoder.AnimatedDrawableResource (private in the served Glide),
// under the name the animated-image decode code merged into app.state.StateHolder uses.
// Compile-level: it only keeps the drawable.
package resources;

public final class ResourceHolder {
    public final int kind;
    public final Object drawable;

    public ResourceHolder(int kind, Object drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
