// Stand-in for an R8-renamed library helper (not known from its caller) whose b(stream) a runnable
// merged into app.listeners.DashboardTask (kind 26) calls on an InputStream. Compile-level only:
// it closes the stream and ignores a failure to close.
package h1;

import java.io.IOException;
import java.io.InputStream;

public final class g_2 {
    private g_2() {
    }

    public static void b(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
