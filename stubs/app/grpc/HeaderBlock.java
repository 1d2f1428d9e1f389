// Stand-in for io.grpc.Metadata (gRPC is not on the build's classpath): compile-level, for the SDK
// code merged into app.listeners.BackgroundTask.
package app.grpc;

public class HeaderBlock {
    public static final ValueMarshaller STRING_MARSHALLER = new ValueMarshaller() {
    };

    public int size;

    public byte[] nameAt(int index) {
        return new byte[0];
    }

    public Object get(HeaderKey key) {
        return null;
    }
}
