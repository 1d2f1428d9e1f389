// Stand-in for io.grpc.Attributes (gRPC is not on the build's classpath): compile-level, for the
// gRPC Attributes.Builder code merged into app.core.MultiHolder.
package attributes;

import java.util.IdentityHashMap;

public final class AttributeMap {
    public final IdentityHashMap data;

    public AttributeMap(IdentityHashMap data) {
        this.data = data;
    }
}
