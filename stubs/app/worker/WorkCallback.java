// Stand-in for a library completion-callback interface that R8 left behind for the merged
// app.ads.CompletionListener (nothing in the app registers it). Compile-level only.
package app.worker;

public interface WorkCallback {
    void onWorkDone(WorkItem item);
}
