// Stand-in for a library "startable item" type handed to app.ads.CompletionListener (see
// WorkCallback). Compile-level only.
package app.worker;

public interface WorkItem {
    void start();
}
