// Stand-in for io.grpc.Metadata.AsciiMarshaller (gRPC is not on the build's classpath): compile-
// level, for the SDK code merged into app.listeners.BackgroundTask.
package app.grpc;

public interface ValueMarshaller {
}
