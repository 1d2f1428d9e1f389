// Stand-in for the valid header-name characters of io.grpc.Metadata.Key (gRPC is not on the build's
// classpath): compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.grpc;

import java.util.BitSet;

public final class HeaderChars {
    /**
     * Empty, unlike gRPC, which fills in the valid header-name characters.
     */
    public static final BitSet VALID_CHARS = new BitSet();

    private HeaderChars() {
    }
}
