// Stand-in for an R8-merged class the code names video.VideoController (not served here): as
// firebase-database's LogWrapper (isDebugEnabled/debug) and as a reference-queue cleaner.
// Compile-level: nothing is logged.
package video;

import java.lang.ref.ReferenceQueue;

public final class VideoController {

    public final Object referenceQueue = new ReferenceQueue<>();

    public VideoController(Object first, Object second, Object third, int kind) {
    }

    public boolean isDebugEnabled() {
        return false;
    }

    public void debug(String message, Throwable error) {
    }

    public void cleanupReference(Object reference) {
    }
}
