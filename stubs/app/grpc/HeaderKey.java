// Stand-in for io.grpc.Metadata.Key (gRPC is not on the build's classpath): compile-level, for the
// SDK code merged into app.listeners.BackgroundTask.
package app.grpc;

public final class HeaderKey {
    public final String name;
    public final ValueMarshaller marshaller;

    public HeaderKey(String name, ValueMarshaller marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }
}
