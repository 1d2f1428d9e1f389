// Stand-in for io.grpc.Attributes.Key (gRPC is not on the build's classpath): compile-level, for the
// gRPC Attributes.Builder code merged into app.core.MultiHolder.
package attributes;

public final class AttributeKey {
}
