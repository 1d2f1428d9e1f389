// Stand-in for a GMS/Firebase task-cancel holder (not served here; the code names it
// futures.FutureHolder): compile-level, the cancelled flag.
package futures;

public class FutureHolder {
    public volatile boolean cancelled;
}
